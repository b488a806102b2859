// Stand-in for the Moloco SDK's metrics database access object (no registry serves it): the metric events kept until they are uploaded.
package com.moloco.sdk.acm.db

import unnamed.MetricEvent

class y7sP {
    private val events = mutableListOf<MetricEvent>()

    /** Stores an event. */
    suspend fun eDa(event: MetricEvent) {
        synchronized(events) { events += event }
    }

    fun all(): List<MetricEvent> = synchronized(events) { events.toList() }

    fun delete(sent: List<MetricEvent>) {
        synchronized(events) { events.removeAll(sent) }
    }
}
