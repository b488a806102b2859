/*
 * Lets Glide load images from in-memory byte arrays. A factory builds a ByteArrayLoader, the
 * loader wraps each array in a fetcher, and the fetcher passes the array to a ByteConverter that
 * turns it into the data type Glide decodes, either a ByteBuffer or an InputStream. The converter
 * is the only piece that differs between the two factories; the loader and fetcher are shared.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.signature.ObjectKey;

public class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {

    private final ByteConverter<Data> converter;

    public ByteArrayLoader(ByteConverter<Data> converter) {
        this.converter = converter;
    }

    @Override
    public boolean handles(@NonNull byte[] model) {
        return true;
    }

    @Override
    public LoadData<Data> buildLoadData(@NonNull byte[] model, int ignored0, int ignored1, @NonNull Options ignored2) {
        // The array object itself is the cache key, and width, height and options play no part;
        // since Java arrays use identity equality, two arrays with equal bytes give different
        // keys.
        return new LoadData<>(new ObjectKey(model), new ByteArrayFetcher<>(model, converter));
    }

    private static class ByteArrayFetcher<Data> implements DataFetcher<Data> {

        private final byte[] data;

        private final ByteConverter<Data> converter;

        ByteArrayFetcher(byte[] data, ByteConverter<Data> converter) {
            this.data = data;
            this.converter = converter;
        }

        @Override
        public void loadData(@NonNull Priority ignored0, @NonNull DataCallback<? super Data> callback) {
            // Converts and delivers on the calling thread before returning, so there is nothing in
            // flight for cancel to stop and nothing for cleanup to release.
            callback.onDataReady(converter.convert(data));
        }

        @Override
        public void cleanup() {
            // do nothing
        }

        @Override
        public void cancel() {
            // do nothing
        }

        @Override
        @NonNull
        public Class<Data> getDataClass() {
            return converter.getDataClass();
        }

        @Override
        @NonNull
        public DataSource getDataSource() {
            // Reported as local data because the bytes are already in memory.
            return DataSource.LOCAL;
        }
    }

    public static class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {

        public ByteBufferFactory() {
        }

        @Override
        @NonNull
        public ModelLoader<byte[], ByteBuffer> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new ByteArrayLoader<>(new ByteConverter<ByteBuffer>() {
                @Override
                public Class<ByteBuffer> getDataClass() {
                    return ByteBuffer.class;
                }

                @Override
                public ByteBuffer convert(byte[] model) {
                    // wrap shares the array rather than copying it, so later changes to the array
                    // show through the buffer.
                    return ByteBuffer.wrap(model);
                }
            });
        }

        @Override
        public void teardown() {
        }
    }

    public static class ByteArrayInputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {

        @Override
        @NonNull
        public ModelLoader<byte[], InputStream> build(@NonNull MultiModelLoaderFactory ignored) {
            return new ByteArrayLoader<>(new ByteConverter<InputStream>() {
                @Override
                public Class<InputStream> getDataClass() {
                    return InputStream.class;
                }

                @Override
                public InputStream convert(byte[] model) {
                    // Also reads from the array directly, without a copy.
                    return new ByteArrayInputStream(model);
                }
            });
        }

        @Override
        public void teardown() {
        }
    }

    public interface ByteConverter<Data> {

        Class<Data> getDataClass();

        Data convert(byte[] model);
    }
}
