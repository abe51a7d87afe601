/*
 * Composable lambda that calls MatchListScreenKt.NoMatchesText with the composer it is given and
 * the stored changed flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker2 implements Function2 {
	public final int changed;

	public ComposeInvoker2(int changed) {
		this.changed = changed;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		int currentChanged = changed;
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).intValue();
		// The changed value ORed with 1 keeps the low bit set. The composer's own changed argument
		// is unboxed and then dropped.
		MatchListScreenKt.NoMatchesText(composer, ChangedFlagsUtil.updateChangedFlags(currentChanged | 1));
		return Unit.INSTANCE;
	}
}
