/*
 * Supplies a new mutable state that starts at 0.0f and is compared by structural equality.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultFloatFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StateFactory3.mutableStateOf(Float.valueOf(0.0f), StructuralEquality.INSTANCE);
    }
}
