/*
 * Gathers four separate roles: a static helper that writes one map value under a given name, an
 * extractor factory, a rectangle containment test, and a method that builds a media object from a
 * Uri stored in a Bundle.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;

import io.sentry.ILogger;

import java.io.IOException;
import java.util.Map;

public final class BundleExtractorFactory implements ExtractorsFactory, BoundsMatcher, com.google.android.exoplayer2.f.a {
    /**
     * The name written is prefix, not key; key only selects which value from the map is written.
     */
    public static void writeEntry(Map map, String key, EntryWriter writer, String prefix, ILogger logger) throws IOException {
        Object value = map.get(key);
        writer.writeName(prefix);
        writer.writeValue(logger, value);
    }

    @Override
    public SampleReader[] createExtractors() {
        // A new DefaultExtractor is created on every call, so callers never share extractor state.
        return new SampleReader[] { new DefaultExtractor() };
    }

    @Override
    public boolean matches(Rect2 outer, Rect2 inner) {
        boolean fitsInner = false;
        // True only when inner is non-empty and outer lies within inner on all four edges, shared
        // edges counting as inside; e.g. outer left 2 and right 5 fits inner left 0 and right 5.
        if (!inner.isEmpty() && outer.left >= inner.left && outer.right <= inner.right && outer.top >= inner.top && outer.bottom <= inner.bottom) {
            fitsInner = true;
        }
        return fitsInner;
    }

    @Override
    public com.google.android.exoplayer2.f c(Bundle bundle) {
        Uri localUri = (Uri) bundle.getParcelable(com.google.android.exoplayer2.q.a.b);
        // getClass() throws NullPointerException when the bundle holds no Uri under that key, so a
        // missing entry fails here.
        localUri.getClass();

        com.google.android.exoplayer2.q.a.a_2 builder = new com.google.android.exoplayer2.q.a.a_2();
        builder.a = localUri;

        return new com.google.android.exoplayer2.q.a(builder);
    }
}
