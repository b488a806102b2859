/*
 * Treats a metric event as expired once it is at least durationSeconds old by the injected clock's
 * milliseconds.
 */
package unnamed

class ExpirationChecker(
    val timeProviderService: TimeProvider,
    val durationSeconds: Long
) {

    fun isExpired(eventEntity: MetricEvent): Boolean {
        val currentTime = timeProviderService.currentTimeMillis()
        return currentTime - eventEntity.timestamp >= durationSeconds * 1000
    }
}
