/*
 * Turns an in-memory byte array into loadable data of a chosen type for a model-loading pipeline.
 * A factory picks the converter, either InputStream or ByteBuffer, and the loader pairs a key with
 * a fetcher. When loadData is called, the fetcher converts the bytes and hands them to the
 * callback. Nothing is read from disk or network, so cleanup and cancel have no work to do.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteArrayLoader<Data> implements ModelLoader<byte[], Data> {
    public final DataConverter<Data> factory;

    public ByteArrayLoader(final DataConverter<Data> factory) {
        this.factory = factory;
    }

    @Override
    public ModelLoader.LoadData<Data> buildLoadData(@NonNull final byte[] array, final int n, final int n2, @NonNull final Options options) {
        // Width, height and options play no part here. The key wraps the array object, and the
        // fetcher keeps that same array and the loader's converter.
        return new ModelLoader.LoadData<Data>(new ObjectKey(array), new ByteArrayFetcher<Data>(array, this.factory));
    }

    @Override
    public boolean handles(@NonNull final byte[] array) {
        // Every byte array is accepted, including an empty one.
        return true;
    }

    /**
     * Pairs the target class with the conversion that produces it, so one loader class serves
     * every output type.
     */
    public interface DataConverter<Data> {
        Class<Data> getDataClass();

        Data convert(final byte[] bytes);
    }

    public static final class InputStreamFactory implements ModelLoaderFactory<byte[], InputStream> {
        @NonNull
        @Override
        public final ModelLoader<byte[], InputStream> build(@NonNull final MultiModelLoaderFactory multiModelLoaderFactory) {
            return new ByteArrayLoader<>(new InputStreamConverter());
        }
    }

    public static final class ByteBufferFactory implements ModelLoaderFactory<byte[], ByteBuffer> {
        @NonNull
        @Override
        public final ModelLoader<byte[], ByteBuffer> build(@NonNull final MultiModelLoaderFactory multiModelLoaderFactory) {
            return new ByteArrayLoader<>(new ByteBufferConverter());
        }
    }

    public static final class ByteArrayFetcher<Data> implements DataFetcher<Data> {
        public final byte[] bytes;
        public final DataConverter<Data> converter;

        public ByteArrayFetcher(final byte[] bytes, final DataConverter<Data> converter) {
            this.bytes = bytes;
            this.converter = converter;
        }

        @NonNull
        @Override
        public final Class<Data> getDataClass() {
            return this.converter.getDataClass();
        }

        @Override
        public final void cleanup() {
        }

        @Override
        public final void cancel() {
        }

        @Override
        public final void loadData(@NonNull final Priority priority, @NonNull final DataCallback<? super Data> dataCallback) {
            // Conversion runs on the calling thread and the result is delivered before loadData
            // returns. This fetcher never uses the callback's failure path.
            dataCallback.onDataReady(this.converter.convert(this.bytes));
        }

        @NonNull
        @Override
        public final DataSource getDataSource() {
            // Reported as local because the bytes are already in memory.
            return DataSource.LOCAL;
        }
    }
}
