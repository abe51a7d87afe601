/*
 * Click handler that branches on the position the owner reports. Positions 0 and 1 each pass a
 * different field of the enclosing control view, together with its anchor view, to the same
 * method. Any other position calls dismiss on a third field.
 */
package unnamed;

import android.view.View;

public final class PlayerControlClickListener implements View.OnClickListener {
    public final com.google.android.exoplayer2.ui.d.f owner;

    public PlayerControlClickListener(com.google.android.exoplayer2.ui.d.f owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.ui.d.f owner = this.owner;
        // Read once per click, so all branches act on the same position.
        int position = owner.f();
        com.google.android.exoplayer2.ui.d controlView = owner.this$0;
        View anchor = controlView.P;
        if (position == 0) {
            // the anchor view is required here
            anchor.getClass();
            controlView.e(controlView.g, anchor);
        } else if (position == 1) {
            // Same null check on the anchor as for position 0.
            anchor.getClass();
            controlView.e(controlView.i, anchor);
        } else {
            controlView.s.dismiss();
        }
    }
}
