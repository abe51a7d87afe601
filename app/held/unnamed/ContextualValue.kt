/*
 * Resolves its value by delegating b to a with the same context.
 */
package unnamed

public class ContextualValue<T : Any>(beanDefinition: ps0<T>) : nl8<T>(beanDefinition) {
    override fun b(context: ll8): T =
        a(context)
}
