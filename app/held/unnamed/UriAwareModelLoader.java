/*
 * Adapts a loader keyed by Uri so that it accepts plain strings. Each nested factory builds one
 * adapter for a single data type (asset file descriptor, parcel file descriptor or input stream)
 * by asking the registry for the Uri loader of that type. buildLoadData turns the string into a
 * Uri and passes the request on. It returns null when the string is empty or when the Uri loader
 * does not handle the Uri.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.InputStream;

public final class UriAwareModelLoader<Data> implements ResourceLoader {
    public final ResourceLoader<Uri, Data> uriLoader;

    public static final class AssetFileDescriptorFactory implements ResourceLoaderFactory<String, AssetFileDescriptor> {
        @Override // unnamed.ResourceLoaderFactory
        public final ResourceLoader<String, AssetFileDescriptor> build(@NonNull LoaderRegistry registry) {
            return new UriAwareModelLoader<>(registry.loaderFor(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static final class ParcelFileDescriptorFactory implements ResourceLoaderFactory<String, ParcelFileDescriptor> {
        @Override // unnamed.ResourceLoaderFactory
        @NonNull
        public final ResourceLoader<String, ParcelFileDescriptor> build(@NonNull LoaderRegistry registry) {
            return new UriAwareModelLoader<>(registry.loaderFor(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static final class StreamFactory implements ResourceLoaderFactory<String, InputStream> {
        @Override // unnamed.ResourceLoaderFactory
        @NonNull
        public final ResourceLoader<String, InputStream> build(@NonNull LoaderRegistry registry) {
            return new UriAwareModelLoader<>(registry.loaderFor(Uri.class, InputStream.class));
        }
    }

    public UriAwareModelLoader(ResourceLoader<Uri, Data> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override // unnamed.ResourceLoader
    public final ResourceLoader.LoadData buildLoadData(@NonNull Object obj, int width, int height, @NonNull LoadOptions options) {
        String model = (String) obj;
        Uri uri = TextUtils.isEmpty(model) ? null : model.charAt(0) == '/' ? Uri.fromFile(new File(model)) : Uri.parse(model);
        // A parsed string without a scheme, such as "images/photo.png", is treated as a file path
        // instead.
        if (uri != null && uri.getScheme() == null) {
            uri = Uri.fromFile(new File(model));
        }
        if (uri == null) {
            return null;
        }
        ResourceLoader<Uri, Data> loader = this.uriLoader;
        if (loader.handles(uri)) {
            return loader.buildLoadData(uri, width, height, options);
        }
        return null;
    }

    @Override // unnamed.ResourceLoader
    public final boolean handles(@NonNull Object obj) {
        String model = (String) obj;
        return true;
    }
}
