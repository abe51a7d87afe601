/*
 * Responds to a visibility flag. When true, it shows the submit layout and, if the recycler has a
 * layout manager, calls j0. When false, it hides the layout.
 */
package unnamed

class ReportSubmitVisibilityCollector(
    val host: ReportReasonsSubmitFragment
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        if (visible) {
            val context = host.binding.submitLayout.root
            context.visible()
            var i = host.viewModel.reasonsList.lastIndex()

            host.binding.recyclerView.apply {
                if (layoutManager != null) {
                    // The prefix increment passes one past the last index, so four reasons give
                    // lastIndex 3 and j0 receives 4.
                    j0(++i)
                }
            }
        } else {
            host.binding.submitLayout.root.gone()
        }
    }
}
