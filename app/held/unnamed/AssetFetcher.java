/*
 * Loads one asset synchronously on the calling thread through the subclass's
 * loadData(AssetManager, String) and keeps the result in cachedData. It reports that result, or
 * the IOException, to the callback. cleanup later hands the cached value to the subclass's close.
 * The priority argument is ignored, cancel does nothing, and the origin is always reported as
 * local.
 */
package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * A base class for opening and reading data from an AssetManager.
 * @param <T> The type of data to be obtained.
 */
public abstract class AssetFetcher<T> implements DataLoader<T> {
    public final AssetManager assets;
    public final String assetPath;
    public T cachedData;

    public AssetFetcher(AssetManager assets, String assetPath) {
        this.assets = assets;
        this.assetPath = assetPath;
    }

    @Override
    public final void loadData(@NonNull LoadPriority priority, @NonNull LoadCallback<? super T> callback) {
        try {
            T result = loadData(assets, assetPath);
            // Stored before the callback runs, so cleanup can close the value even if the callback
            // throws.
            cachedData = result;
            callback.onLoaded(result);
        } catch (IOException e) {
            Log.isLoggable("AssetPathFetcher", Log.DEBUG);
            callback.onFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        // cachedData stays null until a load succeeds, so a fetcher that never loaded has nothing
        // to close.
        if (cachedData == null) return;

        try {
            // An IOException from close is swallowed so that cleanup itself never throws it.
            close(cachedData);
        } catch (IOException e) {
            //  Ignore
        }
    }

    @Override
    public final void cancel() {
        // do nothing
    }

    public abstract T loadData(AssetManager assetManager, String path) throws IOException;

    public abstract void close(T data) throws IOException;

    @NonNull
    @Override
    public final DataOrigin getDataOrigin() {
        return DataOrigin.LOCAL;
    }
}
