/*
 * A view binding that holds a ConstraintLayout and the Button inside it, with the layout as the
 * root view.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintButtonBinding implements ViewBindingBase {

    @NonNull
    public final Button button;

    @NonNull
    public final ConstraintLayout rootView;

    public ConstraintButtonBinding(@NonNull ConstraintLayout rootView, @NonNull Button button) {
        this.rootView = rootView;
        this.button = button;
    }

    @Override // unnamed.ViewBindingBase
    @NonNull
    public final View getRoot() {
        // The root is the layout, not the button, so callers that attach the binding add the whole
        // layout.
        return this.rootView;
    }
}
