/*
 * Groups three default values in one internal object for shared use.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

internal object ConfigDefaults {
    val primaryLayout = MainCoroutineContext.DEFAULT
    val secondaryLayout = LayoutSpec.DEFAULT
    val defaultSpacing = CoroutineContext.DEFAULT
}
