package unnamed

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.io.File
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okio.internal.G

/**
 * Generates and stores a device ID and retrieves the Google Advertising ID.
 */
object DeviceIdentity {

    @JvmField
    val obbSubdir: String = G.a("")
    @JvmField
    val idFileName: String = G.a("")
    @JvmField
    val spareKey: String = G.a("")
    @JvmField
    val adIdPrefKey: String = G.a("")

    private var cachedId = ""

    private fun readStoredAdId(): String? =
        PrefsStore.getString(adIdPrefKey)

    private fun storeAdId(gaId: String) =
        PrefsStore.put(adIdPrefKey, gaId)

    private fun getObbPath(context: Context): String =
        "${context.applicationContext.obbDir}${File.separator}$obbSubdir"

    private fun fetchAdvertisingId(context: Context): String = try {
        AdvertisingIdClient.getAdvertisingIdInfo(context).id.orEmpty()
    } catch (e: Exception) {
        ""
    }

    /** Returns the stored Advertising ID, fetching and storing it if needed. */
    fun getOrFetchAdId(context: Context): String = readStoredAdId()
        .takeUnless { it.isNullOrEmpty() }
        ?: fetchAdvertisingId(context).also(::storeAdId)

    /**
     * Returns a device ID, taken from preferences, the ID file in the OBB directory,
     * or a newly generated UUID.
     */
    fun getDeviceId(context: Context): String {
        // Return cached value if available
        if (cachedId.isNotEmpty()) return cachedId
        cachedId = PrefsStore.getString(G.a(""))

        if (cachedId.isEmpty()) {
            val dir = getObbPath(context)

            FileIoHelper.createDirectory(dir)

            val path = "$dir${File.separator}${FileNameEncoder.encode(idFileName)}"
            cachedId = FileIoHelper.readFile(path).orEmpty()

            if (cachedId.isEmpty()) {
                cachedId = UUID.randomUUID().toString()
            }
            // Store to preferences so next getDeviceId uses it
            PrefsStore.put(G.a(""), cachedId)
        } else {
            // Stored ID found; write it to the ID file
            persistIdIfAbsent(context, cachedId)
        }
        return cachedId
    }

    private fun persistIdIfAbsent(context: Context, androidId: String) {
        val dir = getObbPath(context)

        FileIoHelper.createDirectory(dir)

        val path = "$dir${File.separator}${FileNameEncoder.encode(idFileName)}"

        // Only a missing or empty ID file is written
        val existingText = FileIoHelper.readFile(path)
        if (existingText.isNullOrEmpty()) {
            FileIoHelper.writeString(androidId, path)
        }
    }

    /** Asynchronously fetches and stores the Google Advertising ID, then passes it to the callback. */
    fun fetchAdIdAsync(context: Context, callback: (String) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            val adIdValue = fetchAdvertisingId(context)
            storeAdId(adIdValue)
            callback(adIdValue)
        }
    }
}
