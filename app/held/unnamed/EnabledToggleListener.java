/*
 * Disables the overlay and its a component while an animation runs, and enables both again when
 * the animation ends or is cancelled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.gms.ads.internal.overlay.zzs;

public final class EnabledToggleListener extends AnimatorListenerAdapter {
    public final zzs overlay;

    public EnabledToggleListener(zzs overlay)
    {
        super();
        this.overlay = overlay;
    }

    /**
     * Cancel restores the same enabled state as end, so an interrupted animation does not leave
     * either view disabled.
     */
    @Override
    public final void onAnimationCancel(Animator animation) {
        overlay.setEnabled(true);
        overlay.a.setEnabled(true);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        overlay.setEnabled(true);
        overlay.a.setEnabled(true);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        overlay.setEnabled(false);
        overlay.a.setEnabled(false);
    }
}
