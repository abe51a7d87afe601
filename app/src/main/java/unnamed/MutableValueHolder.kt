package unnamed

// Compose's MutableState under the name the tree's files call it.
typealias MutableValueHolder<T> = androidx.compose.runtime.MutableState<T>
