/*
 * Defers a one-argument callback. When it is invoked with no arguments, it passes the held ticker
 * item's url to the callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackInvoker implements Function0 {
    public final Object holder;
    public final Object callback;

    /**
     * The callback comes first and the holder second. invoke casts them to Function1 and
     * TickerItem at call time.
     */
    public CallbackInvoker(final Object callback, final Object holder) {
        this.callback = callback;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        ((Function1) this.callback).invoke(((TickerModels.TickerItem) this.holder).url);
        return Unit.INSTANCE;
    }
}
