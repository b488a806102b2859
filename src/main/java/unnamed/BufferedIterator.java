package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * This class provides a skeletal implementation to help implement an iterator that maintains a
 * one-element buffer.
 *
 * <p>Implementations need to implement {@link #computeNext()} and call the {@link #endOfData()}
 * method when the iteration is complete.
 */
abstract class BufferedIterator<T> implements Iterator<T> {
    private enum State { READY, NOT_READY, DONE, FAILED }
    private State state = State.NOT_READY;
    private T next;

    protected BufferedIterator() {}

    /** Returns the next element. Note: the implementation must call {@link #endOfData()} when there
     * are no elements left in the iteration.
     */
    protected abstract T computeNext();

    private boolean tryToComputeNext() {
        // Set to FAILED before computeNext runs, so an exception thrown from it leaves the
        // iterator failed and later hasNext calls fail the state check.
        state = State.FAILED;
        next = computeNext();
        // endOfData sets DONE during computeNext. Its null return is then never handed out.
        if (state != State.DONE) {
            state = State.READY;
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasNext() {
        Checks.requireState(state != State.FAILED);
        switch (state) {
            case DONE:
                return false;
            case READY:
                return true;
            default:
        }
        return tryToComputeNext();
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Reset so the next hasNext computes a fresh element.
        state = State.NOT_READY;
        T result = (T) Casts.identity(next);
        // Cleared so the iterator keeps no reference to an element it has already returned.
        next = null;
        return result;
    }

    /**
     * Marks the iteration as finished.
     *
     * @return always {@code null}
     */
    protected final T endOfData() {
        state = State.DONE;
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
