/*
 * Composable lambda that serves two call sites, chosen by kind. Kind 0 renders
 * SelectableListKt.SelectableList. Every other kind runs LifecycleEffects.keyedEffect. The fields
 * first, holder and second are reused with different types in each case, so the caller must pass
 * objects matching the kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaDispatcher implements Function2 {
	/**
	 * Only 0 is checked. Any other value, whether 1 or -5, takes the default branch.
	 */
	public final int kind;
	public final Object first;
	public final ResultHolder holder;
	public final Object second;
	public final int changed;
	public final int defaultFlags;

	public ComposeLambdaDispatcher(int changed, int defaultFlags, int kind, Object first, Object second, ResultHolder holder) {
		this.kind = kind;
		this.first = first;
		this.holder = holder;
		this.second = second;
		this.changed = changed;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		int currentKind = kind;
		int currentChanged = changed;
		Object currentSecond = second;
		ResultHolder currentHolder = holder;
		// Both branches pass changed ORed with 1 and the stored defaultFlags. The composer
		// argument's own changed value is unboxed and ignored.
		switch (currentKind) {
			case 0:
				ImmutableList items = (ImmutableList) this.first;
				// In this branch the holder field carries the selection callback, and a
				// ClassCastException follows if it is not a Function1.
				Function1 onSelect = (Function1) currentHolder;
				androidx.compose.ui.e modifier = (androidx.compose.ui.e) currentSecond;
				int defaults = defaultFlags;
				Composer composer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				SelectableListKt.SelectableList(items, onSelect, modifier, composer, ChangedFlagsUtil.updateChangedFlags(currentChanged | 1), defaults);
				return Unit.INSTANCE;
			default:
				// Here first is an arbitrary key, holder is the start action and second is the
				// stop action. Both actions must be Function0.
				Object key = this.first;
				Function0 onStart = (Function0) currentHolder;
				Function0 onStop = (Function0) currentSecond;
				int effectDefaults = defaultFlags;
				Composer effectComposer = (Composer) composerArg;
				((Integer) changedArg).intValue();
				LifecycleEffects.keyedEffect(key, onStart, onStop, effectComposer, ChangedFlagsUtil.updateChangedFlags(currentChanged | 1), effectDefaults);
				return Unit.INSTANCE;
		}
	}
}
