package unnamed

import android.view.View

/**
 * Views that can be bound to data
 */
internal interface BindableView {

    val view: View

    /**
     * Applies model to the exposed view within the given context.
     */
    fun bind(model: BindingSource, context: BindingContext)

}
