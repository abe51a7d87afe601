/*
 * Click action that puts text on the clipboard and then shows a short toast. The toast names the
 * installation id.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyIdToastAction implements Function0 {
	public final ClipboardAccess sink;
	public final String label;
	public final Context context;
	public final String installationId;

	public CopyIdToastAction(ClipboardAccess sink, String label, Context context, String installationId) {
		this.sink = sink;
		this.label = label;
		this.context = context;
		this.installationId = installationId;
	}

	@Override
	public Object invoke() {
		// The clipboard text is built from label, not from installationId. The 6 passed alongside
		// a null is forwarded as is.
		final AnnotatedText text = new AnnotatedText(label, null, 6);
		sink.setText(text);
		final StringBuilder builder = new StringBuilder();
		// For installationId "abc", the toast reads "abc installation id copied to clipboard".
		String message = SafeAppender.concat(builder, installationId, " installation id copied to clipboard");
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
		return Unit.INSTANCE;
	}
}
