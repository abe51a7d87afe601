/*
 * Animator update listener that passes each animated value, cast to Float, to method b of the view
 * it was built with.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final com.google.android.exoplayer2.ui.e view;

    public ProgressAnimatorListener(com.google.android.exoplayer2.ui.e view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        com.google.android.exoplayer2.ui.e view = this.view;
        // The animator must produce Float values; any other type throws ClassCastException here.
        view.b((Float) animation.getAnimatedValue());
    }
}
