/*
 * Opens assets as AssetFileDescriptor objects for the AssetFetcher base, which supplies the asset
 * manager and path and later hands each loaded value back to close.
 */
package unnamed;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;

public final class AssetFileDescriptorLoader extends AssetFetcher {
   public AssetFileDescriptorLoader(AssetManager assetManager, String path) {
      super(assetManager, path);
   }

   @Override
   @NonNull
   public final Class<AssetFileDescriptor> getDataClass() {
      return AssetFileDescriptor.class;
   }

   /**
    * The data must be the descriptor that loadData returned; any other type fails the cast.
    */
   @Override
   public final void close(Object data) throws IOException {
      ((AssetFileDescriptor)data).close();
   }

   @Override
   public final Object loadData(AssetManager assetManager, String path) throws IOException {
      return assetManager.openFd(path);
   }
}
