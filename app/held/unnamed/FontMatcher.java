/*
 * Creates typefaces and picks the font file closest to a requested style. createFromCache copies a
 * raw resource into a temporary file and loads the typeface from that file. findBestMatch scores
 * candidates by weight and italic difference through a pluggable scorer.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class FontMatcher {
    public interface FontScorer<T> {
        boolean isItalic(final T font);

        int getWeight(final T font);
    }

    public FontMatcher() {
        new ConcurrentHashMap<String, Typeface>();
    }

    public Typeface createFromProvider(final Context context, final FontRequest fontRequest, final Resources resources, final int n) {
        throw null;
    }

    /**
     * Returns null if no temp file can be created, if the copy fails, or if loading throws a
     * RuntimeException. The name s and the value n2 are not used.
     */
    public Typeface createFromCache(final Context context, final Resources resources, final int n, final String s, final int n2) {
        final File tempFontFile = TypefaceFileUtils.createTempFontFile(context);
        if (tempFontFile == null) {
            return null;
        }
        try {
            if (TypefaceFileUtils.copyRawResourceToFile(tempFontFile, resources, n)) {
                return Typeface.createFromFile(tempFontFile.getPath());
            }
            return null;
        } catch (final RuntimeException ex) {
            return null;
        } finally {
            // The temporary file is deleted on every path, including after a successful load.
            tempFontFile.delete();
        }
    }

    public Typeface createFromFonts(final Context context, @NonNull final TypefaceLoader.FontFileInfo[] array, final int n) {
        throw null;
    }

    /**
     * Delegates to findBestMatch using the default scorer for font file entries.
     */
    public TypefaceLoader.FontFileInfo findBestFont(final int n, final TypefaceLoader.FontFileInfo[] array) {
        return (TypefaceLoader.FontFileInfo) findBestMatch(array, n, (FontScorer<TypefaceLoader.FontFileInfo>) new DefaultFontScorer());
    }

    /**
     * Bit 0 of n asks for bold, which makes the target weight 700 instead of 400. Bit 1 asks for
     * italic.
     */
    public static <T> T findBestMatch(final T[] array, final int n, final FontScorer<T> fontScorer) {
        final boolean b = (n & 0x1) == 0x0;
        final int n2 = b ? 400 : 700;
        final boolean b2 = (n & 0x2) != 0x0;
        T t = null;
        int n3 = Integer.MAX_VALUE;
        // Weight distance counts double; an italic mismatch adds one.
        for (final T t2 : array) {
            final int n4 = fontScorer.getWeight(t2);
            int n5;
            if (fontScorer.isItalic(t2) == b2) {
                n5 = 0;
            } else {
                n5 = 1;
            }
            // For a bold, upright request, a weight-600 italic candidate scores 1 + 100 * 2 = 201,
            // while a weight-400 upright one scores 600. The italic 600 wins.
            final int n6 = n5 + Math.abs(n4 - n2) * 2;
            // The strict comparison keeps the earlier candidate on ties. An empty array returns
            // null.
            if (t == null || n3 > n6) {
                t = t2;
                n3 = n6;
            }
        }
        return t;
    }
}
