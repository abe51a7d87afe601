/*
 * Named component built from a name plus vararg object types.
 */
package unnamed

import com.apollographql.apollo3.api.ObjectType

class TypeDefinition(name: String, vararg members: ObjectType) : NamedComponent(name)
