/*
 * Maps an index and an item to the Kotlin class of the item's runtime type; the index is unboxed
 * and ignored, and a non-BettingOrAdItem item throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

public final class ClassOfArgument implements Function2 {
    @Override
    public final Object invoke(Object indexArg, Object itemArg) {
        ((Integer) indexArg).intValue();
        BettingOrAdItem bettingAd = (BettingOrAdItem) itemArg;
        return Reflection.getOrCreateKotlinClass(bettingAd.getClass());
    }
}
