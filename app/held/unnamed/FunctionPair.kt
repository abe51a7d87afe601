/*
 * Adapts two lambdas into a ValueConverter: map calls mapper, and apply passes the filter and
 * source to transform.
 */
package unnamed

class FunctionPair(
    val mapper: (Any) -> Any,
    val transform: (Filter, Any) -> Any
) : ValueConverter<Any, Any> {
    override fun apply(filter: Filter, source: Any): Any = transform(filter, source)
    override fun map(source: Any): Any = mapper(source)
}
