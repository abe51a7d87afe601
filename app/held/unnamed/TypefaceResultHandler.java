/*
 * Sends font-loading results to a callback through a Handler, so the callback runs on the
 * handler's thread. Status 0 delivers the typeface; any other status posts a failure carrying that
 * status.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;

import androidx.annotation.NonNull;

public final class TypefaceResultHandler {
    @NonNull
    public final FontLoader.Callback mCallback;
    @NonNull
    public final Handler mHandler;

    public TypefaceResultHandler(@NonNull FontLoader.Callback callback, @NonNull Handler handler) {
        this.mCallback = callback;
        this.mHandler = handler;
    }

    public final void dispatchResult(@NonNull FontFetcher.Result result) {
        int status = result.status;
        // Only status 0 counts as success; every nonzero status goes to the failure path
        // unchanged.
        if (status == 0) {
            this.dispatchTypeface(result.typeface);
        } else {
            Handler handler = this.mHandler;
            TypefaceFailureRunnable failure = new TypefaceFailureRunnable(this.mCallback, status);
            // Posting returns at once; the callback runs later on the handler's looper.
            handler.post(failure);
        }
    }

    public final void dispatchTypeface(@NonNull Typeface typeface) {
        Handler handler = this.mHandler;
        TypefaceDeliveryRunnable delivery = new TypefaceDeliveryRunnable(this.mCallback, typeface);
        handler.post(delivery);
    }
}
