/*
 * Background task producing a String whose completion is reported to an optional listener; after
 * execution it clears the listener's current task and then notifies it.
 */
package unnamed;

import android.os.AsyncTask;

public abstract class NotifyingAsyncTask extends AsyncTask<Object, Void, String> {
	public interface Request2 {
	}

	public interface ResultListener {
	}

	public ResultListener listener;
	public final Request2 request;

	public NotifyingAsyncTask(Request2 request) {
		this.request = request;
	}

	@Override
	public void onPostExecute(final String result) {
		if (listener != null) {
			// The listener is cast to TaskCallbackTarget, so any other ResultListener
			// implementation throws ClassCastException. With no listener, the result is dropped.
			final TaskCallbackTarget taskCallbackTarget = (TaskCallbackTarget) listener;
			taskCallbackTarget.currentTask = null;
			taskCallbackTarget.onTaskFinished();
		}
	}
}
