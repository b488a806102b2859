/*
 * Turns an in-memory ByteBuffer into an image source by copying its remaining bytes into an okio
 * Buffer. The result reports MEMORY as its data source and leaves the mime type null. The factory
 * accepts every ByteBuffer.
 */
package unnamed

import java.nio.ByteBuffer

import okio.Buffer
import coil.ImageLoader as Loader
import coil.decode.DataSource
import coil.decode.ImageSource
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.fetch.SourceResult as MediaSourceKey
import coil.request.Options as FetchOptions

internal class ByteBufferFetcher(
    private val data: ByteBuffer,
    private val options: FetchOptions,
) : Fetcher {
    override suspend fun fetch(): FetchResult {
        val source = Buffer()
        try {
            source.write(data)
        } finally {
            // Writing advances the ByteBuffer's position. Resetting it to 0, even when the write
            // throws, lets the same buffer be read again.
            data.position(0)
        }
        return MediaSourceKey(
            source = ImageSource(source, options.context),
            mimeType = null,
            dataSource = DataSource.MEMORY
        )
    }

    class Factory : Fetcher.Factory<ByteBuffer> {
        override fun create(data: ByteBuffer, options: FetchOptions, imageLoader: Loader): Fetcher {
            return ByteBufferFetcher(
                data = data,
                options = options
            )
        }
    }
}
