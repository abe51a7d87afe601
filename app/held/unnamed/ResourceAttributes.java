/*
 * Static helpers for reading attributes during XML inflation. The colour helpers first check that
 * an android-namespace attribute is present in the parser, then read its typed value and turn it
 * into a ColorStateList or a ComplexColor. obtainStyledAttributes uses themed or unthemed
 * resolution depending on whether a theme is given. getStringOrFallback tries a second index when
 * the first holds no string.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.xmlpull.v1.XmlPullParser;

public final class ResourceAttributes {

    /**
     * Returns the attribute id itself, not its resolved value, when the theme resolves it to a
     * non-zero resource id; otherwise it returns defaultValue.
     */
    public static int attrOrDefault(@NonNull Context ctx, int attr, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        ctx.getTheme().resolveAttribute(attr, typedValue, true);
        if (typedValue.resourceId != 0) {
            return attr;
        }
        return defaultValue;
    }

    @Nullable
    public static ColorStateList getTintColorStateList(
            @NonNull final TypedArray a, @NonNull final XmlPullParser parser, final Resources.Theme theme) {
        // Reads index 1 only when the parser has an android:tint attribute; without one the result
        // is null.
        if (hasAndroidAttribute(parser, "tint")) {
            final TypedValue tintValue = new TypedValue();
            a.getValue(1, tintValue);
            // A value that is still of attribute type is a theme reference that was not resolved,
            // so it throws UnsupportedOperationException.
            if (tintValue.type == TypedValue.TYPE_ATTRIBUTE) {
                throw new UnsupportedOperationException(
                        "Failed to resolve attribute at index 1: "
                                + tintValue);
            }
            // A literal colour such as #FF0000 becomes a single-colour list. Any other type is
            // treated as a resource reference and loaded with ColorStateListLoader.
            if (tintValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && tintValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return ColorStateList.valueOf(tintValue.data);
            }
            return ColorStateListLoader.load(
                    a.getResources(),
                    a.getResourceId(1, 0),
                    theme);
        }
        return null;
    }

    public static ComplexColor getComplexColor(
            @NonNull final TypedArray a,
            @NonNull final XmlPullParser parser,
            final Resources.Theme theme,
            @NonNull final String attrName,
            final int index) {
        if (hasAndroidAttribute(parser, attrName)) {
            final TypedValue tintValue = new TypedValue();
            a.getValue(index, tintValue);
            // A literal colour is wrapped directly, with the other two constructor arguments null.
            if (tintValue.type >= TypedValue.TYPE_FIRST_COLOR_INT && tintValue.type <= TypedValue.TYPE_LAST_COLOR_INT) {
                return new ComplexColor(null, null, tintValue.data);
            } else {
                ComplexColor value = ComplexColor.inflate(
                        a.getResources(),
                        a.getResourceId(index, 0),
                        theme);

                // If inflating the referenced resource gives null, control falls through to the
                // transparent default below.
                if (value != null) {
                    return value;
                }
            }
        }
        // Used when the attribute is absent or inflation gave null, so this method never returns
        // null.
        return new ComplexColor(null, null, Color.TRANSPARENT);
    }

    public static boolean hasAndroidAttribute(
            @NonNull final XmlPullParser parser, @NonNull final String attrName) {
        return parser.getAttributeValue("http://schemas.android.com/apk/res/android", attrName) != null;
    }

    @NonNull
    public static TypedArray obtainStyledAttributes(
            @NonNull final Resources res,
            final Resources.Theme theme,
            @NonNull final AttributeSet set,
            @NonNull final int[] attrs) {
        // Without a theme, attributes are resolved against the resources alone, so theme attribute
        // references are not resolved.
        if (theme == null) {
            return res.obtainAttributes(set, attrs);
        }
        return theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    @Nullable
    public static String getStringOrFallback(@NonNull TypedArray a, int index, int fallbackIndex) {
        String name = a.getString(index);
        // A missing attribute also gives null here. If the fallback index is empty too, the method
        // returns null.
        if (name == null) {
            name = a.getString(fallbackIndex);
        }
        return name;
    }
}
