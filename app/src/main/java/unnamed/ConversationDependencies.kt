package unnamed

/**
 * What serviceModuleDefinition builds by factoryOf: its one caller that compiles calls the constructor alone.
 */
class ConversationDependencies
