package unnamed

import android.net.Uri
import android.webkit.MimeTypeMap

import okio.buffer
import okio.source

internal class AssetUriFetcher(
    private val uri: Uri,
    private val options: FetchOptions,
) : Fetcher {
    override suspend fun fetch(): FetchResult {
        // The first segment is dropped. Segments [x, img, a.png] open the asset img/a.png.
        val path = uri.pathSegments.drop(1).joinToString("/")
        // The MIME type comes from the path alone, not from the asset's contents.
        return MediaSourceKey(
            source = SourceFactory.fromSource(
                source = options.context.assets.open(path).source().buffer(),
                context = options.context,
                uri = LocalFileSource(path),
            ),
            mimeType = ConfigUtils.getMimeType(MimeTypeMap.getSingleton(), path),
            dataSource = DataSource.DISK
        )
    }

    class Factory : Fetcher.Factory<Uri> {
        override fun create(data: Uri, options: FetchOptions, imageLoader: Loader): Fetcher? =
            if (!ConfigUtils.isAssetUri(data)) {
                // Returning null declines any URI that is not an asset URI.
                null
            } else AssetUriFetcher(
                uri = data,
                options = options
            )
    }
}
