package unnamed

// Koin's KoinDefinition under another name the tree's module files give it.
typealias DefinitionHandle<R> = org.koin.core.definition.KoinDefinition<R>
