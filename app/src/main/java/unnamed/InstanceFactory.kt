package unnamed

// Koin's InstanceFactory, the base of its factory, single and scoped instance factories.
typealias InstanceFactory<T> = org.koin.core.instance.InstanceFactory<T>
