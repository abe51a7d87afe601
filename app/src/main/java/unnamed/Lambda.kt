package unnamed

// Kotlin's lambda base class (arity, toString as a lambda) under the name the app's files call it.
typealias Lambda<R> = kotlin.jvm.internal.Lambda<R>
