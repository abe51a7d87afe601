/*
 * Tints a drawable resource, and swaps one exact background color for another across a drawable
 * tree, recursing into state-list and layer children.
 */
@file:JvmName("DrawableUtils")

package unnamed

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun getTintedDrawable(context: Context, @DrawableRes resId: Int, @ColorInt tint: Int): Drawable? {
  // mutate() gives this drawable its own state, so the color filter does not alter other drawables
  // loaded from the same resource.
  return ContextCompat.getDrawable(context, resId)?.mutate()?.apply {
    setColorFilter(tint, PorterDuff.Mode.SRC_ATOP)
  }
}

fun Drawable.applyColorToDrawable(view: View, from: Int, to: Int) {
  when (val drawable = this) {
    is ColorDrawable -> {
      // For a plain color, the view's background is replaced rather than the drawable itself.
      if (drawable.color == from) {
        view.setBackgroundColor(to)
      }
    }
    is GradientDrawable -> drawable.color?.let { color ->
      if (color.defaultColor == from) {
        drawable.setColor(to)
      }
    }
    is StateListDrawable, is LayerDrawable -> {
      val children = when {
        // State-list children can only be listed from API 29 (Q) on; below that the count is 0 and
        // no child is visited.
        drawable is StateListDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> drawable.stateCount
        drawable is LayerDrawable -> drawable.numberOfLayers
        else -> 0
      }

      repeat(children) outerRepeat@{
        val child = when {
          drawable is StateListDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> drawable.getStateDrawable(it)
          drawable is LayerDrawable -> drawable.getDrawable(it)
          else -> return@outerRepeat
        }
        (child ?: return@outerRepeat).applyColorToDrawable(view, from, to)
      }
    }
  }
}
