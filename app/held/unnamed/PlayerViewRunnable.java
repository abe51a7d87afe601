/*
 * Runs playerView.o() when executed, so that call can be handed around as a Runnable.
 */
package unnamed;

public final class PlayerViewRunnable implements Runnable {
    public final com.google.android.exoplayer2.ui.d playerView;

    public PlayerViewRunnable(com.google.android.exoplayer2.ui.d view) {
        this.playerView = view;
    }

    @Override
    public final void run() {
        this.playerView.o();
    }
}
