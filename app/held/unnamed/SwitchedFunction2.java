/*
 * Replays one of two composables chosen by kind. A kind of 0 casts payload to String and calls
 * StatusCaption; any other kind casts it to Score and calls Score. Both pass the stored flags,
 * with the lowest bit set, through ChangedFlagsUtil.updateChangedFlags. The Integer argument of
 * invoke is not read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchedFunction2 implements Function2<Composer, Integer, Unit> {
    // 0 = StatusCaption(updateChangedFlags, composer, text)
    // other = Score(score, composer, updateChangedFlags)
    public final int kind;

    public final int flags;
    public final Object payload;

    /**
     * The constructor takes flags before kind, so swapping the two ints selects the wrong branch
     * and passes the wrong flags.
     */
    public SwitchedFunction2(int flags, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        switch (kind) {
            case 0: {
                String text = (String) payload;
                // StatusCaption takes the flags first and the text last, the reverse of the
                // argument order Score uses.
                StatusCaptionKt.StatusCaption(ChangedFlagsUtil.updateChangedFlags(flags | 1), composer, text);
                return Unit.INSTANCE;
            }
            default: {
                Score score = (Score) payload;
                int $changed = ChangedFlagsUtil.updateChangedFlags(flags | 1);
                MatchEventsKt2.Score(score, composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
