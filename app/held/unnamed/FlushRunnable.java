/*
 * Runnable whose run only calls the static WonderPush.m.
 */
package unnamed;

import com.wonderpush.sdk.WonderPush;

public final class FlushRunnable implements Runnable {
    @Override
    public final void run() {
        WonderPush.m();
    }
}
