/*
 * Recomposition callback for the settings screen: it keeps the view model, channel holder and club
 * info with the caller's masks, and on each invocation redraws SettingsScreen with them. The
 * change mask gets its low bit set before updateChangedFlags and the default mask is passed
 * unchanged; the Integer argument is only unboxed, so null throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ScreenRenderer implements Function2<Composer, Integer, Unit> {
    public final SettingsViewModel viewModel;
    public final ChannelHolder channelHolder;
    public final ClubInfo clubInfo;
    public final int changed;
    public final int defaults;

    public ScreenRenderer(SettingsViewModel viewModel, ChannelHolder channelHolder, ClubInfo clubInfo, int changed, int defaults) {
        this.viewModel = viewModel;
        this.channelHolder = channelHolder;
        this.clubInfo = clubInfo;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        int defaults = this.defaults;
        SettingsScreenKt.SettingsScreen(this.viewModel, this.channelHolder, this.clubInfo, composer, flags, defaults);
        return Unit.INSTANCE;
    }
}
