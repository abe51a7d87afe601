/*
 * Loads a typeface for a font request, either synchronously or through a shared cache and a
 * background executor. The nested classes carry a fetched family's status and font files, and the
 * callback base receives the outcome.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.concurrent.ThreadPoolExecutor;

public final class TypefaceLoader {
	/**
	 * A blocking call returns whatever loadSync yields. Otherwise the method returns the cached
	 * typeface, or null when a fetch has been queued or joined. In that case the callback is
	 * reached later through resultHandler.
	 */
	public static Typeface requestFont(@NonNull final Context context, @NonNull final FontRequest request, int style, boolean blocking, int timeout, @NonNull Handler handler, @NonNull final FontRequestCallback callback) {
		TypefaceResultHandler resultHandler = new TypefaceResultHandler(callback, handler);
		Typeface result;
		if (blocking) {
			result = FontRequestCache.loadSync(context, request, resultHandler, style, timeout);
		} else {
			FontCache<String, Typeface> cache = FontRequestCache.cache;
			// The cache key joins the request identifier and style. For example, identifier
			// "roboto" with style 1 gives "roboto-1".
			String key = request.identifier + "-" + style;
			Typeface cached = FontRequestCache.cache.get(key);
			if (cached != null) {
				// A cache hit still notifies the callback before returning, so callers get the
				// same signal as on a fetch.
				resultHandler.dispatchTypeface(cached);
				result = cached;
			} else {
				ValueConsumerAdapter consumer = new ValueConsumerAdapter(resultHandler);
				Object lock = FontRequestCache.lock;
				// The lock makes the check for a running fetch and the registration of a new one
				// atomic. Otherwise two callers could both start a fetch for one key.
				synchronized (lock) {
					SimpleArrayMap<String, ArrayList<ValueConsumer<FontRequestCache.TypefaceResult>>> pending = FontRequestCache.pending;
					ArrayList<ValueConsumer<FontRequestCache.TypefaceResult>> callbacks = pending.get(key);
					if (callbacks != null) {
						// a fetch for this key is already running; just wait for its reply
						callbacks.add(consumer);
						return null;
					}
					ArrayList<ValueConsumer<FontRequestCache.TypefaceResult>> newCallbacks = new ArrayList<>();
					newCallbacks.add(consumer);
					// The list is stored under the key so that later callers for the same key join
					// it instead of starting another fetch.
					pending.put(key, newCallbacks);
				}

				FontFetchTask fetchTask = new FontFetchTask(key, context, request, style);
				ThreadPoolExecutor executor = FontRequestCache.executor;
				FontReplyCallback replyCallback = new FontReplyCallback(key);
				Handler replyHandler;
				// A thread without a looper cannot build a plain Handler, so replies go to the
				// main looper instead.
				if (Looper.myLooper() == null) {
					replyHandler = new Handler(Looper.getMainLooper());
				} else {
					replyHandler = new Handler();
				}

				// Runs fetchTask on the executor and delivers its result to FontReplyCallback
				// through replyHandler.
				ReplyingTask replyingTask = new ReplyingTask<>();
				replyingTask.task = fetchTask;
				replyingTask.reply = replyCallback;
				replyingTask.handler = replyHandler;
				executor.execute(replyingTask);
				result = null;
			}
		}

		return result;
	}

	/**
	 * Status code and font files for one fetched family, built through the create factory. The
	 * array is stored and returned as passed.
	 */
	public static final class FontFamilyResult {
		public final int statusCode;
		public final FontFileInfo[] fonts;

		@Deprecated
		public FontFamilyResult(int statusCode, FontFileInfo[] fonts) {
			this.statusCode = statusCode;
			this.fonts = fonts;
		}

		public static FontFamilyResult create(int statusCode, FontFileInfo[] fonts) {
			return new FontFamilyResult(statusCode, fonts);
		}

		public FontFileInfo[] getFonts() {
			return fonts;
		}

		public int getStatusCode() {
			return statusCode;
		}
	}

	/**
	 * Describes one font file: its uri, ttc index, weight, italic flag and result code.
	 */
	public static final class FontFileInfo {
		public final int resultCode;
		public final boolean italic;
		@NonNull
		public final Uri uri;
		public final int ttcIndex;
		public final int weight;

		@Deprecated
		public FontFileInfo(@NonNull Uri uri, int ttcIndex, int resultCode, boolean italic, int weight) {
			// throws on a null uri
			uri.getClass();
			this.uri = uri;
			this.ttcIndex = ttcIndex;
			this.resultCode = resultCode;
			this.italic = italic;
			this.weight = weight;
		}

		public static FontFileInfo create(@NonNull Uri uri, int ttcIndex, int resultCode, boolean italic, int weight) {
			return new FontFileInfo(uri, ttcIndex, resultCode, italic, weight);
		}

		public int getWeight() {
			return weight;
		}

		public int getTtcIndex() {
			return ttcIndex;
		}

		@NonNull
		public Uri getUri() {
			return uri;
		}

		public int getResultCode() {
			return resultCode;
		}

		public boolean isItalic() {
			return italic;
		}
	}

	/**
	 * Both methods are reached only through throw null, which raises a NullPointerException. A
	 * subclass must override each one it expects to receive.
	 */
	public static class FontRequestCallback {
		public void onFontRetrieved(Typeface typeface) {
			throw null;
		}

		public void onFontRetrievalFailed(int reason) {
			throw null;
		}
	}
}
