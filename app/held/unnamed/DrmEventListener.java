/*
 * Forwards each MediaDrm event to the session manager's Handler as a message whose what is the
 * event code and whose obj is the session id. The extra and data arguments are not passed on.
 */
package unnamed;

import android.media.MediaDrm;
import android.os.Handler;

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;

public final class DrmEventListener implements MediaDrm.OnEventListener {
    public final com.google.android.exoplayer2.drm.h owner;
    public final com.google.android.exoplayer2.drm.g.b eventTarget;

    public DrmEventListener(com.google.android.exoplayer2.drm.h owner, DefaultDrmSessionManager.a eventTarget) {
        this.owner = owner;
        this.eventTarget = eventTarget;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] sessionId, int event, int extra, byte[] data) {
        com.google.android.exoplayer2.drm.h owner = this.owner;
        com.google.android.exoplayer2.drm.g.b eventTarget = this.eventTarget;
        // Throws NullPointerException if owner is null, before anything is posted.
        owner.getClass();
        Handler handler = ((DefaultDrmSessionManager.a) eventTarget).this$0.y;
        // Fails with NullPointerException when the manager has no handler, so no message is sent.
        handler.getClass();
        android.os.Message message = handler.obtainMessage(event, sessionId);
        message.sendToTarget();
    }
}
