/*
 * Click handler that acts only when player.s(29) is true. It builds new selection parameters from
 * the player's current ones, adding one override made from the media queue and a copy of track.b,
 * and takes the track type from track.a.b.c. It then passes them to player.l, calls controlView.s
 * with track.c, and dismisses the outer view's s field.
 */
package unnamed;

import android.view.View;

public final class PlaybackClickListener implements View.OnClickListener {
    public final com.google.android.exoplayer2.ui.d.k controls;
    public final com.google.android.exoplayer2.x player;
    public final TrackGroupData mediaQueue;
    public final com.google.android.exoplayer2.ui.d.j track;

    public PlaybackClickListener(com.google.android.exoplayer2.ui.d.k controls, com.google.android.exoplayer2.x player,
            TrackGroupData mediaQueue, com.google.android.exoplayer2.ui.d.j track) {
        this.controls = controls;

        this.player = player;
        this.mediaQueue = mediaQueue;
        this.track = track;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.exoplayer2.ui.d.k controlView = this.controls;
        com.google.android.exoplayer2.x player = this.player;
        if (!player.s(29)) {
            // A false check returns before any change, so the parameters and the control view stay
            // as they were.
            return;
        }

        SelectionParams.Builder builder = player.x().buildUpon();
        Object key = SelectionOverride.KEY;

        com.google.common.collect.p overrides =
                com.google.common.collect.f.y(track.b);

        SelectionOverride newOverride =
                new SelectionOverride(
                        mediaQueue,
                        overrides);
        SelectionParams paramsTmp = builder.addOverride(newOverride).setTrackType(track.a.b.c).build();

        // The new parameters reach the player before the control view is updated and dismissed.
        player.l(paramsTmp);
        controlView.s(track.c);
        controlView.this$0.s.dismiss();
    }
}
