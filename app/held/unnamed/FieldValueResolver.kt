/*
 * Resolves a field for the cache. With no enabled arguments, the value is read from the parent
 * record by its argument-qualified name. Otherwise a CacheKey is built from the type name and the
 * resolved argument strings.
 */
package unnamed

import com.apollographql.apollo3.exception.CacheMissException

object FieldValueResolver : ArgumentResolver {
	override fun resolve(
		field: CompiledField,
		variables: GraphQlOperation.VariablesMap,
		parent: Map<String, Any?>,
		parentId: String
	): Any? {
		val keyArguments = field.arguments.filter { it.enabled }.map { resolveVariables(it.value, variables).toString() }
		return when (keyArguments.isEmpty()) {
			true -> {
				val name = field.nameWithArguments(variables)
				// containsKey separates a stored null, which is returned, from an absent key,
				// which is a cache miss.
				if (!parent.containsKey(name)) {
					throw CacheMissException(parentId, name, false)
				}
				parent[name]
			}

			false -> CacheKey(field.type.config.name, keyArguments)
		}
	}
}
