package unnamed

// Koin's SingleInstanceFactory (one instance per container) under the tree's name.
typealias SingletonInstanceFactory<T> = org.koin.core.instance.SingleInstanceFactory<T>
