/*
 * Treats its argument as a numeric index, looks up that item and returns the transformed item.
 */
package unnamed

class ListItemMapper2(
    private val items: ImmutableList<Any?>,
    private val transform: (Any?) -> Any?,
) : (Any?) -> Any? {
    override operator fun invoke(it: Any?): Any? = transform(items[(it as Number).toInt()])
}
