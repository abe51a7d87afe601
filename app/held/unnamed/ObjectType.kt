/*
 * Named type with key fields; columns and indexNames are lateinit, so reading either before
 * assignment throws.
 */
package unnamed

class ObjectType(
        name: String,
        val keyFields: List<String>,
        implements: EmptyFieldList,
        embeddedFields: EmptyFieldList
) : NamedComponent(name) {

    lateinit var columns: List<FallbackBase>
    lateinit var indexNames: List<String>
}
