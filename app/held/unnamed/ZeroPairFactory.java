/*
 * Supplies a new mutable state holding the pair (0, 0), compared by structural equality.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ZeroPairFactory implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StateFactory3.mutableStateOf(new Pair(0, 0), StructuralEquality.INSTANCE);
    }
}
