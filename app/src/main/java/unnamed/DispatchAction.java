/*
 * Zero-argument function with two behaviors chosen by kind: kind 0 runs the click action of an
 * enabled StarState, and any other kind calls a one-argument callback with MatchListFilter.News.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DispatchAction implements Function0 {
    public final int kind;
    public final Object target;

    public DispatchAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Casting to StarStateEnabled throws ClassCastException when the state is any other
            // StarState variant.
            case 0:
                ((StarState.StarStateEnabled) ((StarState) obj)).getOnClick().invoke();
                return Unit.INSTANCE;
            default:
                Function1 callback = (Function1) obj;

                callback.invoke(MatchListFilter.News);
                return Unit.INSTANCE;
        }
    }
}
