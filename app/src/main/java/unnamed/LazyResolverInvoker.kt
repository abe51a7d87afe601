/*
 * Zero-argument function that reads the boolean stored under key from resolver each time it is
 * invoked.
 */
package unnamed

import kotlin.jvm.functions.Function0

public class LazyResolverInvoker(
    @JvmField public val resolver: SettingsStore,
    @JvmField public val key: String
) : Function0<Any?> {
    override fun invoke(): Any? = resolver.getBoolean(key)
}
