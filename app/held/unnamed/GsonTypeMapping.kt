/*
 * Resolves type names to classes and back using one registered table. Lookups fail with
 * IllegalStateException when a name or class has no mapping.
 */
package unnamed

class GsonTypeMapping(
    private val typeName: String,
    nameToClass: LinkedHashMap<String, Class<*>>
) : ClassNameResolver {

    private val nameToClass: Map<String, Class<*>> = nameToClass

    /**
     * The reverse lookup is built once. If two names share a class, the later entry in the map's
     * order wins.
     */
    private val classToName = nameToClass.entries.associateBy({ it.value }) { it.key }

    override fun findClass(name: String): Class<*> {
        check(nameToClass.containsKey(name)) {
            "Gson Mapping does not exist for type $name, please make sure you registered a " +
                    "mapping for this type in your GsonTypeDecoder!"
        }
        return nameToClass.getValue(name)
    }

    /**
     * Returns the type name given at construction.
     */
    override fun getLoaderName() = typeName

    override fun toClassName(klass: Class<*>): String {
        check(classToName.containsKey(klass)) {
            "Gson mapping does not exist for class ${klass.simpleName}, please make sure " +
                    "you registered a mapping for this class in your GsonTypeDecoder!"
        }
        return classToName.getValue(klass)
    }
}
