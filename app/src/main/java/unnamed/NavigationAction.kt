/*
 * Navigation request holding a destination id, name, options and optional arguments, compared by
 * value.
 */
package unnamed

data class NavigationAction(
    val destinationId: Int,
    val name: String,
    val options: NavigationOptions,
    val args: NavArguments?,
)
