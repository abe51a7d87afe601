/*
 * Composable lambda that redraws PasswordFieldKt.PasswordField with captured arguments. Each
 * invoke passes text, hint, value callback, validation result, keyboard options, visual transform,
 * modifier and enabled flag in that order. It adds the composer it receives, the stored changed
 * value with its low bit set and the stored default flags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldInvoker implements Function2 {
	public final String text;
	public final String hint;
	public final Function1 onValueChange;
	public final ValidationResult result;
	public final KeyboardConfig keyboardOptions;
	public final VisualTransform visualTransformation;
	public final androidx.compose.ui.e modifier;
	public final boolean enabled;
	public final int changed;
	/**
	 * Forwarded unchanged as the last argument, while changed is ORed with 1 first.
	 */
	public final int defaultFlags;

	public TextFieldInvoker(String text, String hint, Function1 onValueChange, ValidationResult result, KeyboardConfig keyboardOptions, VisualTransform visualTransformation, androidx.compose.ui.e modifier, boolean enabled, int changed, int defaultFlags) {
		this.text = text;
		this.hint = hint;
		this.onValueChange = onValueChange;
		this.result = result;
		this.keyboardOptions = keyboardOptions;
		this.visualTransformation = visualTransformation;
		this.modifier = modifier;
		this.enabled = enabled;
		this.changed = changed;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public Object invoke(Object composerArg, Object changedArg) {
		String currentText = text;
		String currentHint = hint;
		Function1 valueChange = onValueChange;
		ValidationResult currentResult = result;
		KeyboardConfig options = keyboardOptions;
		VisualTransform transformation = visualTransformation;
		androidx.compose.ui.e currentModifier = modifier;
		boolean currentEnabled = enabled;
		int defaults = defaultFlags;
		Composer composer = (Composer) composerArg;
		((Integer) changedArg).intValue();
		// The Integer that comes with the composer is unboxed only. Every argument except the
		// composer comes from fields set at construction.
		PasswordFieldKt.PasswordField(currentText, currentHint, valueChange, currentResult, options, transformation, currentModifier, currentEnabled, composer, ChangedFlagsUtil.updateChangedFlags(changed | 1), defaults);
		return Unit.INSTANCE;
	}
}
