package unnamed

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Helper class for obtaining a [Drawable] from a drawable resource ID.
 */
object DrawableResolver {

    /**
     * Throws IllegalStateException naming resId when the lookup returns null, so it never returns
     * null.
     */
    fun requireDrawable(context: Context, resId: Int): Drawable {
        return checkNotNull(DrawableLookup.getDrawable(context, resId)) {
            "Invalid resource ID: $resId"
        }
    }
}
