package unnamed

// Kotlin's Continuation under the name the tree's files call it.
typealias CoroutineContinuation<T> = kotlin.coroutines.Continuation<T>
