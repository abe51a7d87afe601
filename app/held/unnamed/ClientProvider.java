/*
 * Builds a new ContextClient on each get from the stored context, the factory's key and the
 * ClientDependency found in the factory's components.
 */
package unnamed;

import android.content.Context;

public final class ClientProvider implements Supplier2 {
    public final ClientFactory factory;
    public final Context context;

    public ClientProvider(ClientFactory factory, Context context) {
        this.factory = factory;
        this.context = context;
    }

    @Override
    public final Object get() {
        ClientFactory factory = this.factory;
        String key = factory.getKey();
        ClientDependency dependency = factory.components.get(ClientDependency.class);
        Context context = this.context;
        return new ContextClient(context, key, dependency);
    }
}
