/*
 * Composable lambda that redraws FollowingScreenPagerKt.FollowingScreenPager with captured
 * arguments. The constructor stores the state sink, the screen items, two booleans, a dismiss
 * action, a value-change callback and changed flags. Each invoke copies them into locals and
 * passes them unchanged, in constructor order, together with the supplied composer.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeStateInvoker implements Function2 {
	public final EventSink3 state;
	public final FollowingScreenModel.FollowingScreenItems params;
	public final boolean enabled;
	public final boolean flag;
	public final Function0 onDismiss;
	public final Function1 onValueChange;
	/**
	 * Changed flags from the original call. They are ORed with 1 before use, so the low bit is set
	 * even when this is 0.
	 */
	public final int flags;

	public ComposeStateInvoker(EventSink3 state, FollowingScreenModel.FollowingScreenItems params, boolean enabled, boolean flag, Function0 onDismiss, Function1 onValueChange, int flags) {
		this.state = state;
		this.params = params;
		this.enabled = enabled;
		this.flag = flag;
		this.onDismiss = onDismiss;
		this.onValueChange = onValueChange;
		this.flags = flags;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		EventSink3 currentState = state;
		FollowingScreenModel.FollowingScreenItems currentParams = params;
		boolean currentEnabled = enabled;
		boolean currentFlag = flag;
		Function0 dismiss = onDismiss;
		Function1 valueChange = onValueChange;
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).intValue();
		// The changed value supplied with the composer is unboxed and discarded. Only the stored
		// flags reach the pager.
		FollowingScreenPagerKt.FollowingScreenPager(currentState, currentParams, currentEnabled, currentFlag, dismiss, valueChange, composer, ChangedFlagsUtil.updateChangedFlags(flags | 1));
		return Unit.INSTANCE;
	}
}
