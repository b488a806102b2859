/*
 * Wraps a caller-supplied Queue so that size, offer, poll, peek, remove and take all run under one
 * ReentrantLock. Producers signal the notEmpty condition after each insert, and take and the timed
 * poll wait on that condition. Iteration, spliterator and drainTo throw
 * UnsupportedOperationException.
 */
package unnamed

import java.util.AbstractQueue
import java.util.Queue
import java.util.Spliterator
import java.util.concurrent.BlockingQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class LockedBlockingQueue<E>(backingQueue: Queue<E>) : AbstractQueue<E>(),
    BlockingQueue<E> {
    private val queue: Queue<E> = backingQueue
    private val lock = ReentrantLock()
    /**
     * Each offer signals once, so it wakes at most one waiting consumer.
     */
    private val notEmpty = lock.newCondition()


    private fun unsupported(): Nothing = throw UnsupportedOperationException()
    override val size: Int
        get() {
            lock.lock()
            try {
                return queue.size
            } finally {
                lock.unlock()
            }
        }


    override fun add(element: E) = offer(element)
    override fun iterator(): MutableIterator<E> = unsupported()

    override fun offer(element: E): Boolean {
        lock.withLock {
            queue.offer(element)
            notEmpty.signal()
        }
        return true
    }

    override fun put(element: E) {
        offer(element)
    }

    // The queue is unbounded, so the timeout is never needed.
    override fun offer(element: E, timeout: Long, unit: TimeUnit) = offer(element)

    override fun poll(): E? = lock.withLock {
        queue.poll()
    }

    override fun take(): E {
        // Lets an interrupt end the wait for the lock with InterruptedException.
        lock.lockInterruptibly()
        try {
            // The loop rechecks emptiness because await may return spuriously or another consumer
            // may have taken the element first.
            while (queue.isEmpty()) notEmpty.await()
            return queue.poll()
        } finally {
            lock.unlock()
        }
    }

    override fun poll(timeout: Long, unit: TimeUnit): E? {
        lock.lockInterruptibly()
        try {
            var n = unit.toNanos(timeout)
            while (queue.isEmpty()) {
                if (n <= 0L)
                    break
                // awaitNanos returns the time still left. For example, a 1 s timeout woken after
                // 400 ms returns about 600,000,000, and the loop waits only for that.
                n = notEmpty.awaitNanos(n)
            }
            return queue.poll()
        } finally {
            lock.unlock()
        }
    }

    override fun peek() = lock.withLock {
        queue.peek()
    }

    /**
     * Int.MAX_VALUE is the BlockingQueue convention for no capacity limit.
     */
    override fun remainingCapacity() = Int.MAX_VALUE

    override fun remove(element: E) = lock.withLock {
        queue.remove(element)
    }

    override fun drainTo(c: MutableCollection<in E>?): Int = unsupported()
    override fun drainTo(c: MutableCollection<in E>?, maxElements: Int): Int = unsupported()
    override fun spliterator(): Spliterator<E> = unsupported()
}
