/*
 * Layer callback setting the layer's X rotation from sizeState's current value.
 */
package unnamed

class TextSizeApplier(val sizeState: ValueState<Float>) : (LayerScope) -> Unit {

    override fun invoke(scope: LayerScope) {
        scope.setRotationX(sizeState.value)
    }
}
