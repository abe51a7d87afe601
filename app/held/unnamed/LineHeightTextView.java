/*
 * Text view that applies a line height from its attributes or its text appearance when the theme's
 * textAppearanceLineHeightEnabled flag, default true, allows it. Both the constructor and
 * setTextAppearance use resolveLineHeight, which yields a pixel size, or -1 when nothing is set.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;

public final class LineHeightTextView extends AppCompatTextView {
   public LineHeightTextView(@NonNull Context context, AttributeSet attrs) {
      super(ThemeOverlays.wrap(context, attrs, android.R.attr.textViewStyle, 0), attrs, android.R.attr.textViewStyle);
      Context themedContext = this.getContext();
      if (ThemeAttributes.getBoolean(themedContext, R.attr.textAppearanceLineHeightEnabled, true)) {
         Resources.Theme theme = themedContext.getTheme();
         TypedArray attributes = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
         // The view's own lineHeight attributes come first; the text appearance is consulted only
         // when they resolve to -1.
         int lineHeight = resolveLineHeight(themedContext, attributes, R.styleable.MaterialTextView_android_lineHeight, R.styleable.MaterialTextView_lineHeight);
         attributes.recycle();
         if (lineHeight == -1) {
            // A fresh TypedArray is obtained because the previous one was already recycled and
            // must not be reused.
            attributes = theme.obtainStyledAttributes(attrs, R.styleable.MaterialTextView, android.R.attr.textViewStyle, 0);
            int appearanceId = attributes.getResourceId(R.styleable.MaterialTextView_android_textAppearance, -1);
            attributes.recycle();
            // A value of -1 means there is no textAppearance reference, so nothing further is
            // looked up.
            if (appearanceId != -1) {
               attributes = theme.obtainStyledAttributes(appearanceId, R.styleable.MaterialTextAppearance);
               lineHeight = resolveLineHeight(this.getContext(), attributes, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
               attributes.recycle();
               if (lineHeight >= 0) {
                  this.setLineHeight(lineHeight);
               }
            }
         }
      }

   }

   /**
    * Tries the given indices in order and returns the first non-negative pixel size. For example,
    * with android:lineHeight unset and app lineHeight at 24px, the first index gives -1 and the
    * second gives 24. If android:lineHeight were 20px, the loop would stop there.
    */
   public static int resolveLineHeight(@NonNull Context context, @NonNull TypedArray attributes, @NonNull int... indices) {
      int lineHeight = -1;

      for(int index = 0; index < indices.length && lineHeight < 0; ++index) {
         int attributeIndex = indices[index];
         TypedValue value = new TypedValue();
         // type 2 is TypedValue.TYPE_ATTRIBUTE, resolved against the theme
         if (attributes.getValue(attributeIndex, value) && value.type == 2) {
            // The attribute reference in value.data is resolved in the context's theme and read as
            // a dimension.
            TypedArray themeAttributes = context.getTheme().obtainStyledAttributes(new int[]{value.data});
            lineHeight = themeAttributes.getDimensionPixelSize(0, -1);
            themeAttributes.recycle();
         } else {
            lineHeight = attributes.getDimensionPixelSize(attributeIndex, -1);
         }
      }

      return lineHeight;
   }

   @Override
   public final void setTextAppearance(@NonNull Context context, int resId) {
      // Super applies the rest of the appearance first; the line height is then read from the same
      // style resource.
      super.setTextAppearance(context, resId);
      if (ThemeAttributes.getBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
         TypedArray attributes = context.getTheme().obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
         int lineHeight = resolveLineHeight(this.getContext(), attributes, R.styleable.MaterialTextAppearance_android_lineHeight, R.styleable.MaterialTextAppearance_lineHeight);
         attributes.recycle();
         if (lineHeight >= 0) {
            this.setLineHeight(lineHeight);
         }
      }

   }
}
