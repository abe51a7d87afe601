/*
 * Key type for Drawable values whose hash comes from BaseKey and which equals only other
 * DrawableKey instances that BaseKey also finds equal.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableKey extends BaseKey<DrawableKey, Drawable> {
    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof DrawableKey && super.equals(o);
    }
}
