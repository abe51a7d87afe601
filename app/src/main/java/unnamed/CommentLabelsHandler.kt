package unnamed

import landaZo.core.domain.model.CommentLabels

/**
 * Refreshes the fragment's adapter whenever labels arrive; the labels themselves are ignored.
 */
internal class CommentLabelsHandler(
    private val fragment: CommentThreadFragment
) : Function1<CommentLabels, Unit> {
    override fun invoke(labels: CommentLabels) {
        fragment.adapter.refresh()
    }
}
