/*
 * Composable lambda that redraws MatchCardKt.MatchSelector from captured arguments. Each invoke
 * passes the stored expand state, card data, toggle callback, modifier, two booleans and spacing
 * to the call in that order. It adds the composer it receives, the stored changed value with its
 * low bit set and the stored defaults.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ModifierInvoker implements Function2 {
	public final ExpandState expandState;
	public final MatchCardData data;
	public final Function1 onToggle;
	public final androidx.compose.ui.e modifier;
	public final boolean highlighted;
	public final boolean expanded;
	/**
	 * Passed straight to MatchSelector as a long. This class does not read or convert it.
	 */
	public final long spacing;
	public final int changed;
	/**
	 * Forwarded unchanged as the final argument. Unlike changed, it is not ORed with anything.
	 */
	public final int defaults;

	public ModifierInvoker(ExpandState expandState, MatchCardData data, Function1 onToggle, androidx.compose.ui.e modifier, boolean highlighted, boolean expanded, long spacing, int changed, int defaults) {
		this.expandState = expandState;
		this.data = data;
		this.onToggle = onToggle;
		this.modifier = modifier;
		this.highlighted = highlighted;
		this.expanded = expanded;
		this.spacing = spacing;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		ExpandState currentState = expandState;
		MatchCardData currentData = data;
		Function1 toggle = onToggle;
		androidx.compose.ui.e currentModifier = modifier;
		boolean currentHighlighted = highlighted;
		boolean currentExpanded = expanded;
		long currentSpacing = spacing;
		int defaultFlags = defaults;
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).intValue();
		// Only the stored changed flags are used. The Integer that arrives with the composer is
		// unboxed and thrown away.
		MatchCardKt.MatchSelector(currentState, currentData, toggle, currentModifier, currentHighlighted, currentExpanded, currentSpacing, composer, ChangedFlagsUtil.updateChangedFlags(changed | 1), defaultFlags);
		return Unit.INSTANCE;
	}
}
