@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.internal.Symbol

// Stand-in for the closed-list marker that kotlinx.coroutines keeps private to ConcurrentLinkedList.kt.
private val CLOSED = Symbol("CLOSED")

/**
 * This builds its own Symbol, so it is never the same object as the marker kotlinx.coroutines
 * keeps privately.
 */
internal fun closedSegmentMarker(): Any = CLOSED
