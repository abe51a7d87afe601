/*
 * Pairs a view model class, cast without checking to the typed form, with its builder.
 */
package unnamed

class ViewModelCreator<T : ManagedViewModel>(
    clazz: ClassHandle,
    initializer: InitializerExtras.() -> T
) {
    @Suppress("UNCHECKED_CAST")
    val clazz: TypedClass<T> = clazz as TypedClass<T>

    val initializer: InitializerExtras.() -> T = initializer
}
