/*
 * Weak reference to a WebView that accepts any object and casts it, throwing ClassCastException
 * for a non-null object of another type.
 */
package unnamed;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public final class WebViewWeakRef extends WeakReference<WebView> {
    public WebViewWeakRef(Object referent) {
        super((WebView) referent);
    }
}
