/*
 * Factory that builds a new ContextService on every get. It reads the context from the provider
 * passed in and the two clocks from fixed provider singletons.
 */
package unnamed;

import android.content.Context;

public final class ContextServiceFactory implements InstanceFactory {
    public final ValueProvider<Context> contextProvider;
    public final ValueProvider<TimeClock> firstProvider;
    public final ValueProvider<TimeClock> secondProvider;

    /**
     * Only the context provider comes from the caller. The two clock providers are always the
     * Holder instances of PrimaryClockProvider and SecondaryClockProvider.
     */
    public ContextServiceFactory(AppContextProvider firstProv) {
        PrimaryClockProvider secondProv = PrimaryClockProvider.Holder.INSTANCE;
        SecondaryClockProvider thirdProv = SecondaryClockProvider.Holder.INSTANCE;

        this.contextProvider = firstProv;
        this.firstProvider = secondProv;
        this.secondProvider = thirdProv;
    }

    @Override
    public final Object get() {
        // All three providers are queried on each call, in the order context, first clock, second
        // clock.
        Context context = this.contextProvider.get();
        TimeClock firstProvider = this.firstProvider.get();
        TimeClock secondProvider = this.secondProvider.get();
        ContextService contextService = new ContextService(context, firstProvider, secondProvider);
        return contextService;
    }
}
