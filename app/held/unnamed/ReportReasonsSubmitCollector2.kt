/*
 * Switches the report screen between the list of reasons and an expanded text entry whenever the
 * collected Boolean changes. It also swaps the title and shows either the back or the close button
 * to match.
 */
package unnamed

import android.view.ViewGroup

class ReportReasonsSubmitCollector2(val fragment: ReportReasonsSubmitFragment) : suspend (Boolean) -> Unit {
    override suspend fun invoke(isExpanded: Boolean) {
        val binding = fragment.binding
        if (isExpanded) {
            binding.tvDescription.hideView()
            binding.recyclerView.hideView()
            // The height is 0 when expanded and WRAP_CONTENT when collapsed; layoutParams must
            // already be set, or !! throws.
            binding.content.root.layoutParams!!.height = 0
            binding.content.view.let { view ->
                view.requestFocus()
                // Posted so the keyboard request runs after the focus request, on a later pass of
                // the view's message queue.
                view.post { view.showKeyboard() }
            }
            binding.apply {
                this.header.title.text = fragment.resourceProvider.get(fragment.args.reportScreenState.expandedTitle)
                header.ivBack.showView()
                header.ivClose.hideView()
            }
        } else {
            binding.tvDescription.showView()
            binding.recyclerView.showView()
            binding.content.root.layoutParams!!.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.content.view.hideKeyboard()
            binding.apply {
                this.header.title.text = fragment.resourceProvider.get(fragment.args.reportScreenState.defaultTitle)
                header.ivBack.hideView()
                header.ivClose.showView()
            }
        }
    }

}
