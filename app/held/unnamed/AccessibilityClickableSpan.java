/*
 * A clickable text span that, when tapped, asks the wrapped node info to perform the stored
 * action. It passes this span's id under the ACCESSIBILITY_CLICKABLE_SPAN_ID key in a bundle, so
 * the receiving side can tell which span fired.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final NodeInfoWrapper nodeInfo;
    public final int action;

    public AccessibilityClickableSpan(int i, @NonNull NodeInfoWrapper nodeInfoWrapper, int i2) {
        this.spanId = i;
        this.nodeInfo = nodeInfoWrapper;
        this.action = i2;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(@NonNull View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.nodeInfo.info.performAction(this.action, bundle);
    }
}
