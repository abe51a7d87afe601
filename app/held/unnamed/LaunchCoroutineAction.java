/*
 * When invoked, starts UserProfileLoadContinuation for the captured bottom sheet controller
 * through the captured coroutine scope and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchCoroutineAction implements Function0 {
    public final Object scope;
    public final Object controller;

    public LaunchCoroutineAction(CoroutineContextProvider scope, BottomSheetController controller) {
        this.scope = scope;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // The fields are typed Object, but the constructor only accepts these two types, so the
        // casts hold.
        CoroutineContextProvider scope = (CoroutineContextProvider) this.scope;
        BottomSheetController controller = (BottomSheetController) this.controller;
        CoroutineSupport.startAsyncWithDefaults(scope, null, null, new UserProfileLoadContinuation(controller, null), 3);
        return Unit.INSTANCE;
    }
}
