/*
 * Adds View helpers that animate height to collapse or expand a view, toggle a binding root's
 * visibility, fade a view in or out, and rewrap a button background in a tinted drawable. Both
 * height animations use the platform's medium animation duration and reassign layoutParams on
 * every frame so the new height gets laid out.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.AppCompatButton
import androidx.viewbinding.ViewBinding

fun AppCompatButton.wrapBackground(backgroundColor: Int) {
    // Does nothing when the button has no background.
    background?.let { drawable ->
        background = TintedStateListDrawable(
            drawable,
            backgroundColor
        )
    }
}

fun View.collapseAnimated() {
    // Views without layout params are left untouched and are not hidden.
    val params = layoutParams ?: return
    val heightAnimator = ValueAnimator.ofInt(measuredHeight, 0)
    heightAnimator.addUpdateListener { animation ->
        params.height = animation.animatedValue as Int
        layoutParams = params
    }
    heightAnimator.addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // The height stays at 0 after hiding, so showing the view again needs expandAnimated
            // or a height reset.
            this@collapseAnimated.visibility = View.GONE
        }
    })
    heightAnimator.duration = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    heightAnimator.interpolator = DecelerateInterpolator()
    heightAnimator.start()
}

fun View.expandAnimated() {
    val parentWidth = (parent as? View)?.width ?: 0
    // Measuring with the parent's exact width gives the wrap-content height the animation grows
    // to; an unmeasured parent leaves the width unconstrained instead.
    val widthSpec = if (parentWidth > 0) {
        View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
    } else {
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    }
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

    show()
    val heightAnimator = ValueAnimator.ofInt(1, measuredHeight)
    heightAnimator.addUpdateListener { animation ->
        val params = layoutParams
        params?.height = animation.animatedValue as Int
        layoutParams = params
    }
    heightAnimator.addListener(object : Animator.AnimatorListener {
        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
            // Restoring WRAP_CONTENT lets the view resize with later content instead of staying at
            // the measured height; with OvershootInterpolator the height briefly exceeds
            // measuredHeight before this point.
            this@expandAnimated.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this@expandAnimated.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {

        }
    })
    heightAnimator.duration = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    heightAnimator.interpolator = OvershootInterpolator()
    heightAnimator.start()
}

fun ViewBinding.setRootVisible(visible: Boolean) {
    root.visibility = if (visible) {
        View.VISIBLE
    } else {
        View.GONE
    }
}

fun View.fadeAnimate(duration: Long, direction: Int) {
    // Direction 0 fades in and any other value fades out. fillAfter keeps the final alpha on
    // screen after the animation ends, without changing the view's alpha property.
    var alpha: AlphaAnimation = if (direction == 0) {
        AlphaAnimation(0.0f, 1.0f)
    } else {
        AlphaAnimation(1.0f, 0.0f)
    }
    alpha.duration = duration
    alpha.fillAfter = true
    this.startAnimation(alpha)
}
