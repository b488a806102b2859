/*
 * Creates a DecLoaderImpl as a SuspendResolver and sends debug messages to MolocoLogger under the
 * DECLoaderImpl tag; logMessage only forwards to logDebug.
 */
@file:JvmName("DecLoaderLogger")

package unnamed

import com.moloco.sdk.internal.MolocoLogger

fun logDebug(message: String) {
    MolocoLogger.debug("DECLoaderImpl", message)
}

fun createDecLoader(
    mediaCacheRepository: AdLoader3,
    errorReportingService: ErrorReporter,
): SuspendResolver =
    DecLoaderImpl(mediaCacheRepository, errorReportingService)

fun logMessage(message: String) {
    logDebug(message)
}
