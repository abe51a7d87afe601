/*
 * Callbacks that each receive a float value for a different stage or event.
 */
package unnamed

interface FloatValueListener {

    fun onStart(value: Float)

    fun onDrag(value: Float)

    fun onGrow(value: Float)

    fun onKeyframe(value: Float)

    fun onPosition(value: Float)

    fun onUpdate(value: Float)
}
