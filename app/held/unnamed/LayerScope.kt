/*
 * Setter contract for a drawing layer's transform, opacity, shadow, clip and render effect, which
 * implementers must provide. The shadow colour, compositing strategy and reset setters default to
 * no-ops, so implementers may ignore them. The interface extends DensityConverter.
 */
package unnamed

interface LayerScope : DensityConverter {
    /**
     * Returns a fixed Long constant by default, and implementers may override it.
     */
    val unspecifiedSize: Long
        get() = 9205357640488583168L

    fun setScaleX(scaleX: Float)
    fun setScaleY(scaleY: Float)
    fun setAlpha(alpha: Float)
    fun setTranslationX(translationX: Float)
    fun setTranslationY(translationY: Float)
    fun setShadowElevation(elevation: Float)
    fun setRotationZ(rotationZ: Float)
    fun setRotationX(rotationX: Float)
    fun setRotationY(rotationY: Float)
    fun setCameraDistance(distance: Float)
    /**
     * Takes the origin as a single Long value rather than separate coordinates.
     */
    fun setTransformOrigin(transformOrigin: Long)
    fun setClip(clip: Boolean)
    fun setRenderEffect(renderEffect: SessionProvider)
    fun setSpotShadowColor(spotShadowColor: Long) {}
    fun setAmbientShadowColor(ambientShadowColor: Long) {}
    fun setCompositingStrategy(compositingStrategy: Int) {}
    fun reset() {}
}
