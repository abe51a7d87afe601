/*
 * Forwards every view-tree scroll change to the captured Compose view by calling its W method.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final androidx.compose.ui.platform.f composeView;

    public ScrollChangeListener(androidx.compose.ui.platform.f composeView) {
        this.composeView = composeView;
    }

    @Override
    public final void onScrollChanged() {
        this.composeView.W();
    }
}
