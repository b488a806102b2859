/*
 * Serves asset URIs to the image loader. The factory accepts only URIs that ConfigUtils.isAssetUri
 * approves and returns null for anything else, so other fetchers can take that data. fetch drops
 * the first path segment, opens the rest from the app's assets as a buffered stream, and returns
 * it with a mime type guessed from the path and DISK as the data source.
 */
package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap

import okio.buffer
import okio.source
import coil.ImageLoader as Loader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult as MediaSourceKey
import coil.request.Options as FetchOptions

internal class AssetUriFetcher(
    private val uri: Uri,
    private val options: FetchOptions,
) : Fetcher {
    override suspend fun fetch(): FetchResult {
        // The first segment is dropped and the rest are rejoined, so segments [x, images, a.png]
        // give the asset path images/a.png.
        val path = uri.pathSegments.drop(1).joinToString("/")
        return MediaSourceKey(
            source = ImageSource(
                source = options.context.assets.open(path).source().buffer(),
                context = options.context,
                metadata = LocalFileSource(path),
            ),
            mimeType = ConfigUtils.getMimeType(MimeTypeMap.getSingleton(), path),
            dataSource = DataSource.DISK
        )
    }

    class Factory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: FetchOptions, imageLoader: Loader): Fetcher? =
            if (!ConfigUtils.isAssetUri(data)) {
                null
            } else AssetUriFetcher(
                uri = data,
                options = options
            )
    }
}
