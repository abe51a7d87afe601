/*
 * Postpones attaching listeners to a MatchPlayerState until invoked: each call wraps the stored
 * block and handler in fresh wrapper objects and passes that new pair to attach.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredRegistration implements Function0 {
    public final MatchPlayerState registry;
    public final Function0 block;
    public final Function1 handler;

    public DeferredRegistration(MatchPlayerState matchPlayerState, Function0 function0, Function1 function1) {
        this.registry = matchPlayerState;
        this.block = function0;
        this.handler = function1;
    }

    @Override
    public final Object invoke() {
        MatchPlayerState matchPlayerState = this.registry;
        ClickHandlerWithSuffix clickHandlerWithSuffix = new ClickHandlerWithSuffix(this.block, 2);
        DispatchWrapper dispatchWrapper = new DispatchWrapper(this.handler);

        // Invoking twice passes two distinct wrapper pairs, because the wrappers are created
        // inside invoke rather than at construction.
        matchPlayerState.attach(clickHandlerWithSuffix, dispatchWrapper);
        return Unit.INSTANCE;
    }
}
