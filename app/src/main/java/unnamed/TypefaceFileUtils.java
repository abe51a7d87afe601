/*
 * File helpers for loading fonts: create a uniquely named temporary file in the app cache, fill it
 * from a stream or raw resource, or memory-map the content behind a URI. I/O failures become false
 * or null rather than exceptions; other exceptions propagate.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class TypefaceFileUtils {
    public static File createTempFontFile(@NonNull Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Names look like .font1234-5678-0 for pid 1234 and tid 5678; the thread id keeps
        // concurrent threads from contending for the same names.
        StringBuilder prefix = new StringBuilder(".font");
        prefix.append(Process.myPid());
        prefix.append("-");
        prefix.append(Process.myTid());
        prefix.append("-");
        String prefixStr = prefix.toString();
        // createNewFile returns false when the name already exists, so up to 100 numbered names
        // are tried before giving up with null.
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefixStr + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
                // try the next name
            }
        }
        return null;
    }

    public static boolean copyStreamToFile(@NonNull File file, @NonNull InputStream in) {
        // Disk writes are permitted for the copy, and the previous policy is restored in finally
        // on every path, including the return inside the loop.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream outputStream = null;
        try {
            // false truncates existing contents; the input stream is not closed here and stays the
            // caller's to close.
            outputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = in.read(buffer);
                if (read != -1) {
                    outputStream.write(buffer, 0, read);
                } else {
                    return true;
                }
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            closeQuietly(outputStream);
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    public static boolean copyRawResourceToFile(@NonNull File file, @NonNull Resources res, int id) {
        InputStream inputStream = null;
        try {
            // openRawResource throws Resources.NotFoundException for an unknown id; that
            // propagates, and the still-null stream makes the finally a no-op.
            inputStream = res.openRawResource(id);
            return copyStreamToFile(file, inputStream);
        } finally {
            closeQuietly(inputStream);
        }
    }

    public static MappedByteBuffer mapFontFile(@NonNull Context context, @NonNull Uri uri) {
        try {
            ContentResolver resolver = context.getContentResolver();
            ParcelFileDescriptor descriptor = null;
            try {
                descriptor = resolver.openFileDescriptor(uri, "r", null);
                if (descriptor == null) {
                    return null;
                }
                FileInputStream inputStream = new FileInputStream(descriptor.getFileDescriptor());
                try {
                    FileChannel channel = inputStream.getChannel();
                    long size = channel.size();
                    // The mapping stays usable after the stream and descriptor are closed, because
                    // a mapped buffer does not depend on its channel.
                    MappedByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                    inputStream.close();
                    descriptor.close();
                    return map;
                } catch (Throwable th) {
                    try {
                        inputStream.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            } catch (Throwable th3) {
                if (descriptor != null) {
                    try {
                        descriptor.close();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                }
                throw th3;
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Null is accepted and IOException from close is swallowed, so cleanup in finally blocks
     * cannot replace the main result or exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // ignored on close
            }
        }
    }
}
