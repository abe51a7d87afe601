/*
 * Contract for rendering content; renderWith and renderAt throw IllegalStateException unless an
 * implementation overrides them, while render has no default and must be implemented.
 */
package unnamed

interface Renderable {

    fun renderWith(
        lineStart: Any? = null,
        gutterButton: Any? = null,
        content: ComposableLambda
    ) {
        throw IllegalStateException("The method is not implemented")
    }

    /**
     * itemKey may stay null, and itemContentType defaults to NullReturningIntFunction.
     */
    fun renderAt(
        itemCount: Int,
        itemKey: Function1<Int, Any>? = null,
        itemContentType: Function1<Int, Any?> = NullReturningIntFunction,
        content: ComposableLambda2
    ) {
        throw IllegalStateException("The method is not implemented")
    }


    fun render(
        key: Any?,
        contentType: Any? = null,
        content: ComposableLambda
    )
}
