/*
 * Restart callback for the GoalScorersList composable. It keeps the modifier factory, list state,
 * compact flag and original change bits. When invoked with a Composer, it calls GoalScorersList
 * again with these values, after setting bit 1 of the flags and passing them through
 * ComposeUtils.updateChangedFlags. The second argument is only unboxed.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeUpdateLambda implements Function2 {
    public final ModifierFactory $modifierFactory;
    public final ListState $listState;
    public final boolean $isCompact;
    public final int $$changed;

    public ComposeUpdateLambda(final ModifierFactory $modifierFactory, final ListState $listState, final boolean $isCompact, final int $$changed) {
        this.$modifierFactory = $modifierFactory;
        this.$listState = $listState;
        this.$isCompact = $isCompact;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        final int updatedFlags = ComposeUtils.updateChangedFlags(this.$$changed | 0x1);
        MatchEventsKt.GoalScorersList(this.$modifierFactory, this.$listState, this.$isCompact, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
