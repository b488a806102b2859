/*
 * List iterator base whose add and set always throw UnsupportedOperationException. Both are final,
 * so subclasses supply only traversal.
 */
package unnamed;

import java.util.ListIterator;

public abstract class UnmodifiableListIterator<E> extends ReadOnlyIterator<E> implements ListIterator<E> {
    protected UnmodifiableListIterator() {
    }

    @Override
    @Deprecated
    public final void add(E e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(E e) {
        throw new UnsupportedOperationException();
    }
}
