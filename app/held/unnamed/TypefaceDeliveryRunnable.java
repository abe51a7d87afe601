/*
 * Runnable that hands the stored typeface to the callback's onFontRetrieved when run, on whatever
 * thread runs it.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceDeliveryRunnable implements Runnable {
    public final FontLoader.Callback callback;
    public final Typeface typeface;

    public TypefaceDeliveryRunnable(FontLoader.Callback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public final void run() {
        this.callback.onFontRetrieved(this.typeface);
    }
}
