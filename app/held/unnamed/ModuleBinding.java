/*
 * Static helpers for dependency wiring. createDefinition wraps a module and singleton factory in a
 * ResolutionContext and registers the given function on it. createPropertyReference builds a
 * PropertyReference from its class, name, signature and flags.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import org.koin.core.instance.SingleInstanceFactory;

public final class ModuleBinding {

    public static ResolutionContext createDefinition(DependencyModule dependencyModule, SingleInstanceFactory singletonInstanceFactory, Function1 function1) {
        ResolutionContext resolutionContext = new ResolutionContext<>(dependencyModule, singletonInstanceFactory);
        // The function is registered on the new context before it is returned, so callers get it
        // already set up.
        ChainUtilsKt.registerFactory(resolutionContext, function1);
        return resolutionContext;
    }

    public static PropertyReference createPropertyReference(Class clazz, String name, String signature, int flags, ReferenceFactory factory) {
        PropertyReference propertyReference = new PropertyReference(clazz, name, signature, flags);
        // The factory is only null-checked here and takes no part in building the reference.
        factory.getClass();
        return propertyReference;
    }
}
