/*
 * Function0 that runs the stored action and returns Unit. Both kind values take the same path, so
 * kind changes nothing about what runs.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionRunner2 implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionRunner2(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The action's own return value is dropped and Unit is returned.
                this.action.invoke();
                return Unit.INSTANCE;
            }
            default: {
                this.action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
