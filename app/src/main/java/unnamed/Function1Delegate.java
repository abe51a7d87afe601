/*
 * Casts each item to NavItem, forwards it to the wrapped callback and returns Unit, discarding the
 * callback's result; a non-NavItem throws ClassCastException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Function1Delegate implements Function1 {
    public final Function1 delegate;

    public Function1Delegate(Function1 callback) {
        this.delegate = callback;
    }

    @Override
    public final Object invoke(Object item) {
        NavItem navItem = (NavItem)item;
        this.delegate.invoke(navItem);
        return Unit.INSTANCE;
    }
}
