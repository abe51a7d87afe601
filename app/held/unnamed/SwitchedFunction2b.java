/*
 * Replays one of two composables chosen by kind. A kind of 0 sends payload as a MissingEntry to
 * showStatusIcon; any other kind sends it as a caption String to showCaption. Both arguments
 * arrive as Object: the first is cast to Composer and the second is ignored. In each branch the
 * stored flags get their lowest bit set and go through ChangedFlagsUtil.updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchedFunction2b implements Function2 {
    //0 = showStatusIcon(missingEntry, composer, updateChangedFlags(flags or 1))
    //other = showCaption(updateChangedFlags(flags or 1), composer, caption)
    public final int kind;

    public final int flags;
    public final Object payload;

    /**
     * The constructor takes flags before kind. A payload whose type does not match kind fails at
     * the cast in invoke.
     */
    public SwitchedFunction2b(int flags, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object c) {
        switch (kind) {
            case 0: {
                SquadEntries.MissingEntry missingEntry = (SquadEntries.MissingEntry) payload;
                Composer composer0 = (Composer) composer;
                int updateChangedFlags$Runtime_release = ChangedFlagsUtil.updateChangedFlags(flags | 1);
                StatusContentKt.showStatusIcon(missingEntry, composer0, updateChangedFlags$Runtime_release);
                return Unit.INSTANCE;
            }
            default: {
                String caption = (String) payload;
                Composer composer0 = (Composer) composer;
                int updateChangedFlags$Runtime_release = ChangedFlagsUtil.updateChangedFlags(flags | 1);
                // showCaption takes the flags first and the caption last, unlike showStatusIcon.
                SquadComposablesKt.showCaption(updateChangedFlags$Runtime_release, composer0, caption);
                return Unit.INSTANCE;
            }
        }
    }
}
