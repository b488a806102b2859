/*
 * Sets up template-parsing tracking state. It builds a histogram reporter from the storage, error
 * logger, recorder and parsing-histogram provider passed in, and keeps two string-keyed maps that
 * start empty. A histogram name is taken from the optional provider. An MD5 digest is created only
 * on first access.
 */
package unnamed

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

open class TemplateParsingTracker(
    private val divStorage: com.yandex.div.storage.bsi,
    private val errorLogger: StorageErrorLogger,
    private val histogramRecorder: HistogramRecorder,
    private val parsingHistogramProxy: ValueProvider<ParsingHistogramEvent>,
    private val histogramNameProvider: HistogramNameProvider?
) {
    /**
     * Read once during construction, so a later change to the provider's name is not picked up. A
     * null provider gives a null name.
     */
    private val histogramName = histogramNameProvider?.name
    private val histogramReporter = HistogramReporter2(
        divStorage = divStorage,
        errorLogger = errorLogger,
        histogramName = histogramName,
        histogramRecorder = histogramRecorder,
        parsingHistogram = parsingHistogramProxy
    )
    private val templateCache = mutableMapOf<String, Any>()
    private val templatesByName = mutableMapOf<String, StoredTemplate>()

    // Null when MD5 is unavailable; the failure is reported to the error logger.
    private val md5Digest: MessageDigest? by lazy {
        // Kotlin's default synchronized lazy runs this block once, even when first accessed
        // concurrently, so the error is reported at most once and a null result stays cached.
        try {
            MessageDigest.getInstance("MD5")
        } catch (e: NoSuchAlgorithmException) {
            errorLogger.onError(IllegalStateException("Storage cannot work with templates!", e))
            null
        }
    }
}
