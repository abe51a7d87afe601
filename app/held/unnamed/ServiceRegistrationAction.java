/*
 * Function0 that looks up a MatchLoader and, if one is found, subscribes the stored subscriber to
 * its own topic with a null third argument. It always returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ServiceRegistrationAction implements Function0 {
    public final MatchSubscriber subscriber;

    public ServiceRegistrationAction(MatchSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final Object invoke() {
        Object service = null;

        try {
            // Any Exception from the lookup is swallowed and leaves service null.
            service = SegmentHelper.resolve(MatchLoader.class);
        } catch (Exception e) {
            // without a loader nothing is subscribed
        }

        MatchLoader loader = (MatchLoader) service;
        // A null loader, whether from a failed or an empty lookup, skips the subscription without
        // error.
        if (loader != null) {
            MatchSubscriber subscriber = this.subscriber;
            loader.subscribe(subscriber.topic, subscriber, null);
        }

        return Unit.INSTANCE;
    }
}
