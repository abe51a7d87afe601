/*
 * Static helper that forwards to CoordinatorLayout.saveAttributeDataForStyleable, always passing 0
 * as the default style attribute and defStyle as the default style resource.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class CoordinatorLayoutHelper {
    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] attrs, AttributeSet set, TypedArray a, int defStyle) {
        layout.saveAttributeDataForStyleable(context, attrs, set, a, 0, defStyle);
    }
}
