package unnamed

// Kotlin's CoroutineContext (Element, Key, get/fold/plus/minusKey) under the name the tree's files call it.
typealias CoroutineContext2 = kotlin.coroutines.CoroutineContext
