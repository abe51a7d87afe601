/*
 * Click action that calls the callback with the opposite of the stored boolean.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class NegatedToggleAction implements Function0 {
	public final Function1 callback;
	public final boolean value;

	public NegatedToggleAction(Function1 callback, boolean value) {
		this.callback = callback;
		this.value = value;
	}

	@Override
	public Object invoke() {
		Function1 target = callback;
		// For a stored true, the callback receives false, and for false it receives true. The
		// field itself never changes.
		Boolean negated = !value;
		target.invoke(negated);
		return Unit.INSTANCE;
	}
}
