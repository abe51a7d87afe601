package unnamed

// Koin's definition Kind (Singleton, Factory, Scoped) under the name the tree's files call it.
typealias DefinitionKind = org.koin.core.definition.Kind
