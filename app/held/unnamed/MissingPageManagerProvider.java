/*
 * Default factory that always fails: invoking it throws IllegalStateException saying that no
 * MostReadPagePositionManager was provided.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class MissingPageManagerProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ProvidableLocal local = MostReadLocals.LocalPositionManager;
        throw new IllegalStateException("No MostReadPagePositionManager provided".toString());
    }
}
