/*
 * Builds a row of selectable comment label views from a list of params and tracks which label ids
 * are selected. setCommentLabels rebuilds the views and clears the selection; taps go through
 * CommentClickHandler2, and setSelectedLabels restores a saved selection. Both paths are meant to
 * end in setLabelSelected, which updates the view, the id set and the count listener together.
 */
package landaZo.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import java.lang.ref.WeakReference

import landaZo.common.options.theme.LandaZoThemeParams

import unnamed.CommentClickHandler2
import unnamed.CommentLabelsContainerBinding

class CommentLabelsContainer(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet, 0) {

    /**
     * Keyed by labelId. The views are held weakly, so a lookup in setSelectedLabels can return
     * null and that id is then skipped.
     */
    internal val labelViews = mutableMapOf<String, WeakReference<CommentLabel>>()
    /**
     * A set, so selecting the same id twice does not raise the count.
     */
    internal val selectedLabelIds = mutableSetOf<String>()
    private val binding = CommentLabelsContainerBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays at 1 until setCommentLabels supplies a value.
     */
    internal var selectionLimit = 1
    private var selectedLabelsCountListener: ((Int) -> Unit)? = null

    init {
        // Read once at construction from the current configuration; a later direction change is
        // not applied here.
        val isRtl = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        binding.flContainer.isRtl = isRtl
    }

    fun setCommentLabels(
        commentLabelViewsParams: ArrayList<CommentLabel.Params>,
        guidelinesText: String,
        comment_labels_group_id: Int?,
        selectionLimit: Int,
        themeParams: LandaZoThemeParams
    ) {
        // An empty list returns before anything is reset, so the previous labels, guideline text,
        // limit and selection all stay as they were.
        if (commentLabelViewsParams.isEmpty()) {
            return
        }
        this.selectionLimit = selectionLimit
        binding.guidelineTextView.text = guidelinesText
        binding.flContainer.removeAllViews()
        // Both collections are cleared without calling the count listener, so it still holds the
        // old count until the next selection change.
        labelViews.clear()
        selectedLabelIds.clear()
        commentLabelViewsParams.forEach {
            val labelView = CommentLabel(context)
            labelView.applyParams(it, CommentLabel.Style.WRITING_IDLE)
            // If two params share a labelId, both views are added but only the later one stays
            // reachable through the map.
            labelViews[labelView.labelId] = WeakReference(labelView)
            binding.flContainer.addView(labelView)
            setLabelViewClickListener(labelView)
        }
    }

    private fun setLabelViewClickListener(labelView: CommentLabel) {
        // The held CommentClickHandler2's rule: with a limit of 1 a tap replaces the selection, else adds below the limit.
        labelView.setOnClickListener(CommentClickHandler2(this, 1))
    }

    internal fun setLabelSelected(labelView: CommentLabel, isSelected: Boolean) {
        labelView.isSelected = isSelected
        if (isSelected) {
            selectedLabelIds.add(labelView.labelId)
        } else {
            selectedLabelIds.remove(labelView.labelId)
        }
        // Called on every change, even when the view's state did not actually change.
        selectedLabelsCountListener?.invoke(getSelectedLabelsCount())
    }

    fun getSelectedLabelIds(): List<String> {
        // Returns a copy, so later selections do not change a list the caller already holds.
        return selectedLabelIds.toList()
    }

    fun getSelectedLabelsCount(): Int {
        return selectedLabelIds.size
    }

    fun setSelectedLabels(labels: List<String>?) {
        // Only adds selections and never deselects labels that are already selected; each id that
        // matches a view triggers one listener call.
        labels?.mapNotNull { labelViews[it]?.get() }?.forEach {
            setLabelSelected(it, true)
        }
    }

    fun setSelectedLabelsCountChangedListener(listener: (Int) -> Unit) {
        selectedLabelsCountListener = listener
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
