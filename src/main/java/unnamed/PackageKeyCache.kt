package unnamed

import android.content.Context

// Caches, per key, the hash of the app's package name joined with the key.
internal object PackageKeyCache {
    private val hashCodes = HashMap<String, String>()

    fun getCacheKey(distincKey: String): String {
        if (!hashCodes.containsKey(distincKey))
            hashCodes[distincKey] =
                ((AttributionManager.getAppContext()?.packageName ?: "") + distincKey).hashCode()
                    .toString()
        return hashCodes[distincKey] ?: ""
    }

}
