/*
 * Defines the shared QUERY object type, named "Query", with three empty lists.
 */
package unnamed

/**
 * Java callers read it as a static field, with no getter.
 */
@JvmField
val QUERY = ObjectType("Query",
    emptyList(),
    emptyList(),
    emptyList())
