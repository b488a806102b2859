/*
 * Queue that wraps a LockFreeTaskQueueCore segment held in _cur and moves to that segment's next()
 * whenever an operation reports the segment frozen. Each operation reads _cur, tries the call and,
 * on a frozen result, swings _cur forward with a compare-and-set and retries. A failed
 * compare-and-set only means another thread has already advanced _cur. The queue starts with a
 * segment of capacity 8, and singleConsumer is passed through to that segment.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.Volatile;
import kotlinx.coroutines.internal.LockFreeTaskQueueCore;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LockFreeQueue<E> {
    @Volatile @Nullable private volatile Object _cur;
    @NotNull
    private static final AtomicReferenceFieldUpdater curUpdater = AtomicReferenceFieldUpdater.newUpdater(LockFreeQueue.class, Object.class, "_cur");

    public LockFreeQueue(boolean singleConsumer) {
        this._cur = new LockFreeTaskQueueCore<>(8, singleConsumer);
    }

    public final int size() {
        // Counts only the segment _cur holds at the moment of the call.
        return ((LockFreeTaskQueueCore) this._cur).getSize();
    }

    public final void close() {
        Object cur;
        do {
            cur = this._cur;
            if (((LockFreeTaskQueueCore) cur).close()) {
                return;
            }
            // When close() returns false the segment is frozen, so the loop advances and closes
            // the successor instead.
            curUpdater.compareAndSet(this, cur, ((LockFreeTaskQueueCore) cur).next());
        } while (true);
    }

    public final boolean addLast(@NotNull E element) {
        Object cur;
        do {
            cur = this._cur;
            // Status 0 means added, 1 means a frozen segment (advance and retry), and 2 means a
            // closed queue (reject). Any other value retries on the same segment.
            int addStatus = ((LockFreeTaskQueueCore) cur).addLast(element);
            if (addStatus == 0) {
                return true;
            }
            if (addStatus == 1) {
                curUpdater.compareAndSet(this, cur, ((LockFreeTaskQueueCore) cur).next());
            } else if (addStatus == 2) {
                return false;
            }
        } while (true);
    }

    @Nullable
    public final E removeFirstOrNull() {
        Object cur;
        Object it;
        do {
            cur = this._cur;
            it = ((LockFreeTaskQueueCore) cur).removeFirstOrNull();
            // Anything other than the frozen sentinel is the result, including null for an empty
            // queue.
            if (it != LockFreeTaskQueueCore.REMOVE_FROZEN) {
                return (E) it;
            }
            curUpdater.compareAndSet(this, cur, ((LockFreeTaskQueueCore) cur).next());
        } while (true);
    }
}
