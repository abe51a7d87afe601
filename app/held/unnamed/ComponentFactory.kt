/*
 * Declares a factory that turns request parameters into a rendered component, bounded by a
 * ComponentModel type.
 */
package unnamed

internal interface ComponentFactory<T : ComponentModel> {
    fun createComponent(params: ComponentRequest.Params): RenderedComponent
}
