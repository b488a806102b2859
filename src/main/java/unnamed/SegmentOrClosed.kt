/*
 * Wraps a value that is either a coroutine Segment or the closed marker, telling them apart by
 * identity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.internal.Segment

/** Holds either a segment or the closed marker. */
@JvmInline
internal value class SegmentOrClosed<S : Segment<S>>(
    private val value: Any?
) {
    val isClosed: Boolean
        get() = value === closedSegmentMarker()

    fun requireSegment(): S {
        // A closed marker throws IllegalStateException here, so callers check isClosed first.
        check(value !== closedSegmentMarker()) { "Does not contain segment" }
        @Suppress("UNCHECKED_CAST")
        return value as S
    }
}
