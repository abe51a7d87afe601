/*
 * Implements laf over one fixed list of jc4: b returns that same list for any time, a always gives
 * -1, d always gives 0 and f reports 1.
 */
package unnamed;

import java.util.List;

@Deprecated
public final class FixedCueTimeline implements laf {
    public final List<jc4> cues;

    public FixedCueTimeline(List<jc4> list) {
        this.cues = list;
    }

    @Override
    public final int a(long j) {
        return -1;
    }

    @Override
    public final List<jc4> b(long j) {
        return this.cues;
    }

    @Override
    public final long d(int i) {
        return 0L;
    }

    @Override
    public final int f() {
        return 1;
    }
}
