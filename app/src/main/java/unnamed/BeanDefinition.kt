package unnamed

// Koin's BeanDefinition (scope qualifier, type, qualifier, definition, kind, secondary types).
typealias BeanDefinition<T> = org.koin.core.definition.BeanDefinition<T>
