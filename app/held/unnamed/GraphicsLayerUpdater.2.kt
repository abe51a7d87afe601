package unnamed

class GraphicsLayerUpdater(
    val scaleX: ValueProvider5<Float>?,
    val translation: ValueProvider5<Float>?,
    val transformOrigin: ValueProvider5<TransformOrigin>?,
) : Function1<LayerScope, Unit> {

    /**
     * Each property falls back to a fixed default when its provider is null.
     */
    override fun invoke(scope: LayerScope) {
        scope.scaleX =
            scaleX?.value
                ?: 1f

        scope.translationX =
            translation?.value
                ?: 1f

        scope.rotationY =
            translation?.value
                ?: 1f

        // The origin is assigned through its packed value, and an absent one becomes centre.
        scope.transformOrigin =
            transformOrigin?.value
                ?.packedValue
                ?: TransformOrigin.Center.packedValue
    }
}
