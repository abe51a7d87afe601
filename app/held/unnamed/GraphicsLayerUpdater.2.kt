/*
 * Copies optional animated values onto a layer scope, falling back to alpha 1, scale 1 and a
 * centered transform origin when a provider is null.
 */
package unnamed

class GraphicsLayerUpdater(
    val alpha: ValueProvider5<Float>?,
    val scale: ValueProvider5<Float>?,
    val transformOrigin: ValueProvider5<TransformOrigin>?,
) : Function1<LayerScope, Unit> {

    override fun invoke(scope: LayerScope) {
        scope.alpha =
            alpha?.value
                ?: 1f

        // One scale value drives both axes.
        scope.scaleX =
            scale?.value
                ?: 1f

        scope.scaleY =
            scale?.value
                ?: 1f

        // The scope takes the origin as its packed value, so both the provided origin and the
        // Center default go through packedValue.
        scope.transformOrigin =
            transformOrigin?.value
                ?.packedValue
                ?: TransformOrigin.Center.packedValue
    }
}
