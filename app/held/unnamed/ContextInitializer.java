/*
 * Acts as a one-argument function that casts its argument to a Context and returns whatever
 * provider.config.create builds from that context, the provider's host, a listener tied to the
 * provider and the stored state.
 */
package unnamed;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.MutableState;

public final class ContextInitializer implements Function1 {
    public final VisibilityHolder provider;
    /**
     * Holds the DelegatingState given to the constructor, passed unchanged as the last argument to
     * create.
     */
    public final MutableState config;

    public ContextInitializer(VisibilityHolder provider, DelegatingState listener) {
        this.provider = provider;
        this.config = listener;
    }

    @Override
    public final Object invoke(Object context) {
        // A non-Context argument throws ClassCastException here.
        Context ctx = (Context)context;
        VisibilityHolder provider = this.provider;
        VisibilityListener listener = new VisibilityListener(provider);
        // A new VisibilityListener is built on each call and passed with the context to
        // provider.config.create.
        return provider.config.create(ctx, provider.host, listener, this.config);
    }
}
