/*
 * Small view helpers: one logs a JSON exception after a caller-built prefix, one wraps a view, and
 * one fills a missing editor hint from the nearest ancestor that provides one.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import com.onetrust.otpublishers.headless.Internal.Log.OTLogger;

import org.json.JSONException;

public class ViewUtils2 {
    /**
     * Appends to the caller's builder, which stays changed, then logs the whole text with priority
     * 6.
     */
    public static void logJsonException(JSONException exception, StringBuilder builder, String tag) {
        builder.append(exception.toString());
        OTLogger.b(6, tag, builder.toString());
    }

    public static ViewWrapper wrapView(View view) {
        return new ViewWrapper(view, true);
    }

    public static void applyHintText(View view, EditorInfo editorInfo, InputConnection connection) {
        // Does nothing without a connection or when a hint is already set, so an existing hint is
        // never overwritten.
        if (connection != null && editorInfo.hintText == null) {
            // Walks up the parents while they are Views. The first HintProvider wins, and a
            // non-View parent stops the walk without a hint.
            for (ViewParent viewParent = view.getParent(); viewParent instanceof View; viewParent = viewParent.getParent()) {
                if (viewParent instanceof HintProvider) {
                    editorInfo.hintText = ((HintProvider) viewParent).getHintText();
                    return;
                }
            }
        }
    }
}
