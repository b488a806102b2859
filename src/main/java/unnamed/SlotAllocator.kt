/*
 * Hands out and reclaims subscriber slots for a shared flow. Slots live in an array that starts
 * with 2 entries and doubles when full. All counters and the array change only under this
 * instance's monitor. Count-flow updates and continuation resumes run after the lock is released.
 * Subclasses supply the slot and array factories.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot

internal abstract class SlotAllocator<S : AbstractSharedFlowSlot<*>> {
    private var subscriberCount = 0
    private var nextSlotIndex = 0
    private var slots: Array<S?>? = null
    private var subscriptionCount: IntCounterFlow? = null
    val subscriptionCountFlow: StateFlow<Int>
        get() = synchronized(this) {
            subscriptionCount
                ?: IntCounterFlow(subscriberCount)
                    .also { subscriptionCount = it }
        }

    protected fun allocateSlot(): S {
        val (slot, subscriptionCount) = synchronized(this) {
            var oldSlots = slots
            when {
                oldSlots == null -> createSlotArray(2)
                    .also { slots = it }
                // With 2 subscribers in a 2-entry array this copies to 4 entries, the new ones
                // null until first used.
                subscriberCount >= oldSlots.size -> oldSlots.copyOf(oldSlots.size * 2)
                    .also { slots = it }
                else -> oldSlots
            }.let { slots ->
                var index = nextSlotIndex
                var slot: S
                // Scans from nextSlotIndex and wraps to 0, creating missing slots on the way;
                // growth leaves more entries than subscribers so a free one is reached.
                while (true) {
                    slot = slots[index] ?: createSlot()
                        .also { slots[index] = it }
                    index++
                    if (index >= slots.size) index = 0
                    @Suppress("UNCHECKED_CAST")
                    if ((slot as AbstractSharedFlowSlot<Any>).allocateLocked(this)) break
                }
                // The next search starts just past the slot taken, spreading allocations round the
                // array.
                nextSlotIndex = index
                subscriberCount++
                slot to subscriptionCount
            }
        }
        // Uses the reference captured under the lock, so the update is skipped if the count flow
        // did not exist yet.
        subscriptionCount?.increment(+1)
        return slot
    }

    protected fun freeSlot(slot: S) {
        val (subscriptionCount, toResume) = synchronized(this) {
            subscriberCount--
            subscriptionCount
                .also { if (subscriberCount == 0) nextSlotIndex = 0 } to
                    (slot as AbstractSharedFlowSlot<Any>).freeLocked(this)
        }
        // Resume the continuations that were waiting on the released slot
        for (cont in toResume) cont?.resume(Unit)
        // Decrement happens only after waiting continuations are resumed.
        subscriptionCount?.increment(-1)
    }

    protected abstract fun createSlot(): S

    protected abstract fun createSlotArray(size: Int): Array<S?>

    /**
     * Returns the live array, which may hold nulls and is replaced when it grows.
     */
    protected fun getSlots(): Array<S?>? = slots

    protected fun getNumSubscribers(): Int = subscriberCount
}
