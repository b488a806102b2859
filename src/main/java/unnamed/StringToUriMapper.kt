package unnamed

import android.net.Uri

class StringToUriMapper : Mapper<String, Uri> {

    override fun parse(data: String, options: FetchOptions): Uri {
    // Uri.parse does no validation, so any non-null string maps to a Uri without throwing.
    return Uri.parse(data)
    }
}
