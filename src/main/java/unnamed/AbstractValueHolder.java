/*
 * Abstract package-private subtype of ValueHolderBase that keeps its value type V and adds no
 * members.
 */
package unnamed;

abstract class AbstractValueHolder<V> extends ValueHolderBase<V> {
}
