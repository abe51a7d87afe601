/*
 * Holds every argument of ProductCardKt.ActionSheet so the call can be replayed later as a
 * two-argument function of a Composer and an integer. invoke copies the fields to locals and casts
 * the first argument to Composer. It ignores the integer's value and calls ActionSheet again with
 * the same details, tab, open flag, callbacks, provider and modifier.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionSheetLambda implements Function2 {
    public final PlayerDetails details;
    public final PlayerPageTab tab;
    public final Boolean isOpen;
    public final Function0 onDismiss;
    public final Function0 onAction;
    public final ValueProvider5 provider;
    public final androidx.compose.ui.e modifier;
    /**
     * Base changed-flags value: invoke sets its lowest bit and passes the result through
     * ComposeUtils.updateChangedFlags before each call.
     */
    public final int flags;
    /**
     * Passed unchanged as ActionSheet's last argument on every replay.
     */
    public final int defaultMask;

    public ActionSheetLambda(PlayerDetails details, PlayerPageTab tab, Boolean isOpen, Function0 onDismiss, Function0 onAction1, ValueProvider5 provider, androidx.compose.ui.e modifier, int flags, int defaultMask) {
        this.details = details;
        this.tab = tab;
        this.isOpen = isOpen;
        this.onDismiss = onDismiss;
        this.onAction = onAction1;
        this.provider = provider;
        this.modifier = modifier;
        this.flags = flags;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PlayerDetails details = this.details;
        PlayerPageTab tab = this.tab;
        Boolean isOpen = this.isOpen;
        Function0 onDismiss = this.onDismiss;
        Function0 onAction = this.onAction;
        ValueProvider5 provider = this.provider;
        androidx.compose.ui.e modifier = this.modifier;
        int defaultMask = this.defaultMask;
        Composer composer = (Composer) first;
        ((Integer) second).intValue();
        ProductCardKt.ActionSheet(details, tab, isOpen, onDismiss, onAction, provider, modifier, composer, ComposeUtils.updateChangedFlags(flags | 1), defaultMask);
        return Unit.INSTANCE;
    }
}
