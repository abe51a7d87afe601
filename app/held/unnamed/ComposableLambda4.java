/*
 * Re-runs the subscription section of the contact form with the newsletter state, modifier, colour
 * config and typography it captured. It uses whichever composer it is invoked with. The Integer
 * second argument is unboxed but plays no part in the call.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda4 implements Function2 {
    public final NewsletterWidgetData $state;
    public final Modifier $modifier;
    public final AnalyticsTracker.Config $colors;
    public final AnalyticsTracker $typography;
    public final int $$changed;
    public final int $$default;

    public ComposableLambda4(final NewsletterWidgetData $state, final Modifier $modifier, final AnalyticsTracker.Config $colors, final AnalyticsTracker $typography, final int $$changed, final int $$default) {
        this.$state = $state;
        this.$modifier = $modifier;
        this.$colors = $colors;
        this.$typography = $typography;
        this.$$changed = $$changed;
        this.$$default = $$default;
    }

    @Override
    public final Object invoke(final Object p0, final Object o) {
        final Composer composer = (Composer)p0;
        ((Integer)o).intValue();
        // Only the changed mask is altered, by OR-ing in 1 before ChangedFlagsUtil. The default
        // mask keeps the caller's original bits.
        ContactFormContent.SubscriptionSection(this.$state, this.$modifier, this.$colors, this.$typography, composer, ChangedFlagsUtil.updateChangedFlags(this.$$changed | 0x1), this.$$default);
        return Unit.INSTANCE;
    }
}
