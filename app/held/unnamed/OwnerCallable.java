/*
 * A Callable that, when called, sets the flag named by $name in the registry to false and returns
 * null. Note that the constructor takes the registry before the name.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class OwnerCallable implements Callable {
    public final String $name;
    public final FlagRegistry registry;

    public OwnerCallable(FlagRegistry registry, String str) {
        this.registry = registry;
        this.$name = str;
    }

    @Override
    public final Object call() {
        FlagRegistry.setFlag(this.registry, this.$name, Boolean.FALSE);
        return null;
    }
}
