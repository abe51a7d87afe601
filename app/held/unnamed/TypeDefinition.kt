package unnamed

/**
 * Only name is passed on to NamedComponent; members may be empty.
 */
class TypeDefinition(name: String, vararg members: TableSchema) : NamedComponent(name)
