/*
 * Passes every result, with its URL, result code, error, body bytes and headers, straight to a
 * ResultDelegate in the same argument order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ForwardingCallback implements ResultCallback {
    public final ResultDelegate delegate;

    public ForwardingCallback(ResultDelegate resultDelegate) {
        this.delegate = resultDelegate;
    }

    @Override
    public final void onResult(String url, int resultCode, Throwable throwable, byte[] body, Map<String, List<String>> headers) {
        this.delegate.deliver(url, resultCode, throwable, body, headers);
    }
}
