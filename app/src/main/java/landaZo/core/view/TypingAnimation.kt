package landaZo.core.view

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

/** The live indicator's typing icon pulses while others type. */
internal fun ImageView.startTypingAnimation() {
    startAnimation(AlphaAnimation(1f, 0.3f).apply {
        duration = 600
        repeatCount = Animation.INFINITE
        repeatMode = Animation.REVERSE
    })
}

internal fun ImageView.stopTypingAnimation() = clearAnimation()
