// Stand-in for the Moloco SDK's device, screen, storage and dispatcher internals that its pieces call and this source does not hold (no registry serves the SDK).
package unnamed

import android.content.Context
import android.util.DisplayMetrics
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** The device as the bid request tells it. */
class DeviceInfo(
    val ip: String,
    val userAgent: String,
    val model: String,
    val os: String,
    val language: String,
    val make: String,
    val isTablet: Boolean,
    val connectionType: Int,
    val ifa: String,
    private val cellularType: Int,
) {
    fun getCellularType() = cellularType
}

interface DeviceInfoService {
    operator fun invoke(): DeviceInfo
}

sealed class ConnectionType {
    object WiFi : ConnectionType()
    object Unknown : ConnectionType()
    class Cellular(val type: Int) : ConnectionType()
}

class BidTokenConfig(val enabled: Boolean)

interface BidRequestFactory {
    fun buildRequest(privacySettings: com.moloco.sdk.publisher.privacy.MolocoPrivacy.PrivacySettings, bidTokenConfig: BidTokenConfig): BidRequest
    fun signBidToken(bidTokenComponents: ByteArray, secret: ByteArray): ByteArray
}

interface ScreenInfoSource {
    operator fun invoke(): ScreenInfo
}

/** The display's metrics of a context. */
object ScreenMetricsSources {
    fun forContext(context: Context): () -> ScreenMetrics = { ScreenMetrics(context.resources.displayMetrics) }

    class ScreenMetrics(private val metrics: DisplayMetrics) {
        fun width() = metrics.widthPixels
        fun height() = metrics.heightPixels
        fun density() = metrics.density
        fun xDpi() = metrics.xdpi
        fun yDpi() = metrics.ydpi
        fun densityDpi() = metrics.densityDpi
    }
}

interface IdSource {
    suspend fun allocateId(): String
}

/** kotlinx-coroutines' dispatchers. */
class DefaultScheduler : DispatcherProvider {
    override fun getDefault(): CoroutineContext = Dispatchers.Default
    override fun getIo(): CoroutineContext = Dispatchers.IO
    override fun getMain(): CoroutineContext = Dispatchers.Main
    override fun getUnconfined(): CoroutineContext = Dispatchers.Unconfined
}

/** A DataStore edit that sets one preference. */
class SetPreferenceValue<T>(
    private val key: Preferences.Key<T>,
    private val value: T,
    continuation: Continuation<*>?,
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[key] = value
    }
}
