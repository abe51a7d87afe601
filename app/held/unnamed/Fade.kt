/*
 * Holds an alpha value together with an observable float store named animationSpec.
 */
package unnamed

internal data class Fade(
    val alpha: Float,
    val animationSpec: ObservableStore<Float>
)
