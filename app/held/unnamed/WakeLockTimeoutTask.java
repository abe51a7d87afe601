/*
 * Timeout task that, while the wake lock is still held, logs an error naming its tag and releases
 * it.
 */
package unnamed;

import android.util.Log;

public final class WakeLockTimeoutTask implements Runnable {
   public final WakeLockHandle wakeLock;

   public WakeLockTimeoutTask(WakeLockHandle wakeLock) {
      this.wakeLock = wakeLock;
   }

   @Override
   public final void run() {
      WakeLockHandle handle = this.wakeLock;
      Object lock = handle.lock;
      // Holding the handle's lock keeps the held check and the release together.
      synchronized(lock) {
         if (handle.isHeld()) {
            StringBuilder message = new StringBuilder();
            message.append(handle.tag);
            message.append(" ** IS FORCE-RELEASED ON TIMEOUT **");
            Log.e("WakeLock", message.toString());
            handle.release();
            // If one release does not free the lock, the state is set to 1 before forcing the
            // release.
            if (handle.isHeld()) {
               handle.state = 1;
               handle.forceRelease();
            }
         }
      }
   }
}
