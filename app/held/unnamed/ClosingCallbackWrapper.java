/*
 * Forwards results to a delegate listener until an error or a completion arrives. After that,
 * later results are not forwarded, and any that are Closeable are closed instead.
 */
package unnamed;

import java.io.Closeable;

public final class ClosingCallbackWrapper extends BaseResultListener {
	public final ResultStream.Listener delegate;
	/**
	 * Set by both onError and onComplete and never cleared, so forwarding stops for good after the
	 * first terminal call.
	 */
	public boolean finished;

	public ClosingCallbackWrapper(ForwardingResultListener delegate) {
		this.delegate = delegate;
	}

	@Override
	public void onResult(ResultEvent.Value value) {
		if (finished) {
			// results arriving after completion are only released
			if (value instanceof Closeable) {
				IoUtils.closeQuietly((Closeable) value);
			}

		} else {
			delegate.onResult(value);
		}
	}

	@Override
	public void onError(Throwable error) {
		finished = true;
		delegate.onError(error);
	}

	@Override
	public void onComplete(boolean value) {
		finished = true;
		delegate.onComplete(value);
	}
}
