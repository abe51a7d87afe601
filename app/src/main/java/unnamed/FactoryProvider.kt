package unnamed

// Koin's FactoryInstanceFactory (a new instance on each lookup) under the tree's name.
typealias FactoryProvider<T> = org.koin.core.instance.FactoryInstanceFactory<T>
