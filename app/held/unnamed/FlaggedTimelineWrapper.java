/*
 * Timeline that delegates window and period lookups to the wrapped timeline, then sets window.t
 * and period.f to true on the objects the caller passed in and returns them.
 */
package unnamed;

public final class FlaggedTimelineWrapper extends DelegatingTimeline {
    public FlaggedTimelineWrapper(com.google.android.exoplayer2.f0 timeline) {
        super(timeline);
    }

    @Override
    public final com.google.android.exoplayer2.f0.c n(int i, com.google.android.exoplayer2.f0.c window, long j) {
        super.n(i, window, j);
        window.t = true;
        return window;
    }

    @Override
    public final com.google.android.exoplayer2.f0.b g(int i, com.google.android.exoplayer2.f0.b period, boolean z) {
        super.g(i, period, z);
        period.f = true;
        return period;
    }
}
