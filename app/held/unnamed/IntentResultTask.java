/*
 * Delivers a connection result for a GMS client. Status 0 is handed to handleSuccess. Any other
 * status sets the client's connection state to 1 and reports that status through handleResult,
 * with the pendingIntent from the resolution bundle if there is one.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

public abstract class IntentResultTask extends ClientCallback {
    public final int statusCode;
    public final GmsClientBase client;
    public final Bundle resolution;

    public IntentResultTask(GmsClientBase client, int statusCode, Bundle resolution) {
        super(client, Boolean.TRUE);
        this.client = client;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    @Override
    public final void deliver() {
        GmsClientBase client = this.client;
        PendingIntent pendingIntent = null;
        int statusCode = this.statusCode;
        if (statusCode == 0) {
            // When handleSuccess returns false, the success is treated as a failure with status 8
            // and no intent. When it returns true, nothing is reported here.
            if (!handleSuccess()) {
                GmsClientBase.setConnectionState(client, 1, null);
                handleResult(new ConnectionOutcome(8, null));
                return;
            }
            return;
        }
        // The connection state is set before handleResult runs, so result handling sees the
        // updated state.
        GmsClientBase.setConnectionState(client, 1, null);
        Bundle bundle = this.resolution;
        // Without a resolution bundle, the outcome carries a null intent.
        if (bundle != null) {
            pendingIntent = (PendingIntent) bundle.getParcelable("pendingIntent");
        }
        handleResult(new ConnectionOutcome(statusCode, pendingIntent));
    }

    @Override
    public final void clear() {
    }

    public abstract void handleResult(ConnectionOutcome outcome);

    public abstract boolean handleSuccess();
}
