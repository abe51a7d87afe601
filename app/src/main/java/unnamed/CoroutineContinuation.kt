package unnamed

// Kotlin's Continuation under the name the app's files call it.
typealias CoroutineContinuation<T> = kotlin.coroutines.Continuation<T>
