/*
 * Bounded map from URIs to byte arrays that drops the oldest-inserted entry once it holds more
 * than four.
 */
package unnamed;

import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

public final class UriByteCache extends LinkedHashMap<Uri, byte[]> {
    public final int maxSize;

    public UriByteCache(final int n) {
        super(n, 1.0f);
        // The argument n only sets the initial table capacity. The entry limit is fixed at 4
        // regardless of n.
        this.maxSize = 4;
    }

    @Override
    public final boolean removeEldestEntry(final Map.Entry<Uri, byte[]> entry) {
        // LinkedHashMap checks this after each put, so adding a fifth distinct URI removes the
        // first one inserted.
        return this.size() > this.maxSize;
    }
}
