package unnamed

// Koin's definition Kind (Singleton, Factory, Scoped) under another name the tree's files call it.
typealias BeanKind = org.koin.core.definition.Kind
