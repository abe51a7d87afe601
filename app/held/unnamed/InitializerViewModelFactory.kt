/*
 * Creates view models from a fixed list of typed initializers. It picks the first one whose type
 * equals the requested class exactly, and throws IllegalArgumentException when none matches or the
 * initializer returns null.
 */
package unnamed

import androidx.lifecycle.ViewModelProvider

class InitializerViewModelFactory(vararg initializers: TypedInitializer<*>) : ViewModelProvider.Factory {
    val initializers = initializers

    override fun <T : ClosableViewModel> create(modelClass: Class<T>, extras: ExtrasMap): T {
        val kClass = modelClass.kotlin
        val viewModel: TypedInitializer<*>? = initializers.firstOrNull { it.type == kClass }
        val result = viewModel?.initializer?.invoke(extras)

        @Suppress("UNCHECKED_CAST")
        return (result ?: throw IllegalArgumentException("No initializer set for given class ${kClass.qualifiedName}")) as T
    }
}
