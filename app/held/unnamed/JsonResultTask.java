/*
 * Background task that turns its JSON into a string off the calling thread. After completion it
 * sends that string to each registered session whose id is in the target set. A session is updated
 * only when the task's timestamp is at least the tracker's last update and its ad state is not
 * already not-visible. The state is then set to not-visible before the script call.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;

public final class JsonResultTask extends JsonStateTask
{
    public JsonResultTask(TaskListener listener, HashSet ids, JSONObject json, long timestamp)
    {
        super(listener, ids, json, timestamp);
    }

    @Override
    public final void onPostExecute(String jsonStr)
    {
        SessionRegistry registry = SessionRegistry.instance;
        if (registry != null)
        {
            // The loop iterates an unmodifiable view, so it cannot add or remove sessions. A null
            // registry skips straight to the superclass call.
            for (TrackedSession session : Collections.unmodifiableCollection(registry.sessions))
            {
                if (this.targetIds.contains(session.id))
                {
                    SessionTracker tracker = session.tracker;
                    if (this.timestamp >= tracker.lastUpdate)
                    {
                        SessionTracker.AdState notVisible = SessionTracker.AdState.AD_STATE_NOTVISIBLE;
                        if (tracker.adState != notVisible)
                        {
                            tracker.adState = notVisible;
                            ScriptBridge.INSTANCE.call(tracker.target(), "setNativeViewHierarchy", jsonStr);
                        }
                    }
                }
            }
        }
        // The superclass handler runs after the sessions are updated, and also when no registry
        // exists.
        super.onPostExecute(jsonStr);
    }

    @Override
    public final Object doInBackground(Object[] paramArray)
    {
        return this.json.toString();
    }
}
