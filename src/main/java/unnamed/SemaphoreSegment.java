/*
 * One segment of a linked list of semaphore wait slots, built on the kotlinx coroutines Segment
 * base. Both its slot array size and its reported slot count come from
 * SemaphoreConstants.getSegmentSize.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Segment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class SemaphoreSegment extends Segment<SemaphoreSegment> {

    @NotNull
    private final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, @Nullable SemaphoreSegment previous, int pointers) {
        super(id, previous, pointers);
        this.slots = new AtomicReferenceArray(SemaphoreConstants.getSegmentSize());
    }

    @NotNull
    public final AtomicReferenceArray getSlots() {
        return this.slots;
    }

    @Override
    public int getNumberOfSlots() {
        return SemaphoreConstants.getSegmentSize();
    }

    @Override
    public void onCancellation(int index, @Nullable Throwable cause, @NotNull CoroutineContext context) {
        // Marks the cancelled waiter's slot first, then reports it through onSlotCleaned so the
        // base class can count cleaned slots.
        getSlots().set(index, SemaphoreConstants.getCancelledMarker());
        onSlotCleaned();
    }

    @Override
    @NotNull
    public String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + ']';
    }
}
