/*
 * Applies each animation frame to the objects that kind selects, casting the untyped target and
 * extra on every update: kind 0 needs an AppBarLayout, a CollapsingTitleDrawable and a Float
 * animated value, and any other kind needs ViewGroup.LayoutParams, a View and an Int animated
 * value.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import com.google.android.material.appbar.AppBarLayout

import java.util.ArrayList

/* Shared update listener: kind 0 passes the animated value to the app bar drawables and notifies its listeners, any other kind animates a view's height. */
public class CollapseAnimationListener public constructor(
    public val kind: Int,
    public val target: Any,
    public val extra: Any,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                val appBar = target as AppBarLayout
                val title = extra as CollapsingTitleDrawable
                val fraction = animation.animatedValue as kotlin.Float
                title.setExpansionFraction(fraction)
                // This second drawable gets the same fraction only when it is a
                // CollapsingTitleDrawable; null or any other drawable is skipped.
                val fg: Drawable? = appBar.L
                if (fg is CollapsingTitleDrawable) {
                    fg.setExpansionFraction(fraction)
                }
                @Suppress("UNCHECKED_CAST")
                val listeners = appBar.H as ArrayList<AppBarLayout.e>
                run {
                    var i = 0
                    while (i < listeners.size) {
                        listeners[i].a()
                        i += 1
                    }
                }
            }
            else -> {
                val params = target as ViewGroup.LayoutParams
                val view = extra as View
                // The new height takes effect only after requestLayout asks the view to be
                // measured and laid out again.
                params.height = animation.animatedValue as kotlin.Int
                view.requestLayout()
            }
        }
    }
}
