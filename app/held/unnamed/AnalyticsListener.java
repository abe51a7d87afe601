/*
 * Passes every event bundle it receives straight to the held analytics logger, together with the
 * two fixed strings "clx" and "_ae".
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class AnalyticsListener implements AnalyticsCallback {
    @NonNull
    public final AnalyticsLogger analytics;

    public AnalyticsListener(@NonNull final AnalyticsLogger analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onEvent(final Bundle bundle) {
        this.analytics.logEvent(bundle, "clx", "_ae");
    }
}
