/*
 * Builds Coil cache keys for Uris. Only android.resource Uris get a configuration key appended, so
 * Uris with other schemes key by their plain string.
 */
package unnamed

import android.net.Uri
import coil.key.Keyer
import coil.request.Options as FetchOptions

/**
 * 如果文件URI是资源，可能会随着程序的configurationChange发生改变，
 * 在这里把configuration的信息加进urI里面
 */
class UriKeyer : Keyer<Uri> {

    override fun key(data: Uri, options: FetchOptions): String {
        if(data.scheme == "android.resource") {
            val config = ConfigUtils.configKey(options.context.resources.configuration)
            return "$data-$config"
        } else {
            return data.toString()
        }
    }
}
