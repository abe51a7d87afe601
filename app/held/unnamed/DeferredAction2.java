/*
 * Zero-argument callback that runs one of four actions on target, chosen by kind. Kind 0 disposes
 * an AnalyticsTracker2's active subscription, kind 1 counts a ValueProvider5's list, kind 2 tests
 * a ControlState, and any other kind sets a PlayerPageFragment's view model to refreshing. Case 0
 * returns Unit or null, case 1 a boxed size, case 2 a boxed boolean and the default Unit.
 */
package unnamed;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction2 implements Function0 {
    public final int kind;
    public final Object target;

    public DeferredAction2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        boolean result = false;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                AnalyticsTracker2 tracker = (AnalyticsTracker2) target;
                tracker.getClass();
                Unit unit = null;
                ActiveSubscription session;
                try {
                    SubscriptionHandle subscription = tracker.subscription;
                    if (subscription != null) {
                        session = ActiveSubscription.from(subscription);
                    } else {
                        session = null;
                    }
                } catch (IllegalStateException exception) {
                    // If building the session from the handle throws IllegalStateException, the
                    // error goes to the tracker's dispatcher with false, and the case carries on
                    // with no session.
                    tracker.dispatcher.handle(exception, false);
                    session = null;
                }
                Objects.toString(session);
                tracker.sessionStore.getClass();
                if (session != null) {
                    session.dispose();
                    unit = Unit.INSTANCE;
                }
                // Unit when a session was disposed; null when there was no subscription or reading
                // it failed.
                return unit;
            case 1:
                return ((ImmutableList) ((ValueProvider5) target).getValue()).size();
            case 2:
                ControlState state = (ControlState) target;
                        // True only when visible is false and more than 15 items are selected: 16
                        // hidden selections give true, while 15 give false.
                        return !((Boolean) state.visible.getValue()).booleanValue() && ((ImmutableList) state.selected.getValue()).size() > 15 ? true : result;
            default:
                PlayerPageFragment page = (PlayerPageFragment) target;
                int defaultIndex = PlayerPageFragment.DEFAULT_INDEX;
                page.getViewModel().setRefreshing(true);
                return Unit.INSTANCE;
        }
    }
}
