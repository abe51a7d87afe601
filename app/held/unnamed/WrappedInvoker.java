/*
 * Replays one of two composables as a Function2, chosen by kind. Kind 0 calls
 * ArticleShareControls.ShareButton with target cast to Function0; any other value calls
 * MatchStats.SectionBackground with target cast to a modifier. Both calls pass the stored changed
 * flags with bit 0x1 set, run through updateChangedFlags, and the stored param. The incoming
 * changed value is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class WrappedInvoker implements Function2 {
    public final int kind;
    public final Object target;
    public final int changed;
    public final int param;

    /**
     * The constructor's argument order differs from the field order: kind comes last here.
     */
    public WrappedInvoker(Object target, int changed, int param, int kind) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
        this.param = param;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        int param = this.param;
        int changed = this.changed;
        Object target = this.target;
        // kind selects which composable is re-invoked
        switch (kind) {
            default: {
                // target must have the type that kind expects, or this cast throws
                // ClassCastException.
                androidx.compose.ui.e modifier = (androidx.compose.ui.e)target;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                MatchStats.SectionBackground(ComposeUtils.updateChangedFlags(changed | 0x1), param, composer, modifier);
                return Unit.INSTANCE;
            }
            case 0:
            {
                Function0 function0 = (Function0)target;
                Composer composer = (Composer)composerArg;
                ((Integer)changedArg).intValue();
                ArticleShareControls.ShareButton(ComposeUtils.updateChangedFlags(changed | 0x1), param, composer, function0);
                return Unit.INSTANCE;
            }
        }
    }
}
