/*
 * A Runnable that, each time it runs, calls start() on the n field of the stored controls object.
 */
package unnamed;

import com.google.android.exoplayer2.ui.e;

public final class PlayerStartRunnable implements Runnable {
    public final e controls;

    public PlayerStartRunnable(e controls) {
        this.controls = controls;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.controls.n.start();
    }
}
