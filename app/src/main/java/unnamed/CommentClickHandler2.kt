/*
 * Click listener whose mode picks the behaviour. In mode 0 the target is a comment creation
 * fragment, and the click opens a two-item dialog (take a photo or choose from the library) whose
 * choice goes to an image source listener. In any other mode the target is a labels container, and
 * the click toggles the clicked label within the container's selection limit.
 */
package unnamed

import landaZo.core.R
import landaZo.core.view.CommentLabel
import landaZo.core.view.CommentLabelsContainer

class CommentClickHandler2(
    private val target: Any,
    private val mode: Int
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        when (mode) {
            0 -> {
                val fragment = target as CommentCreationFragment
                val which = CommentCreationFragment.NO_VALUE
                val options = arrayOfNulls<CharSequence>(2)
                options[0] = fragment.getString(R.string.landazo_core_take_a_photo)
                options[1] = fragment.getString(R.string.landazo_core_choose_from_library)

                val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext())

                builder.setItems(options, ImageSourceDialogListener(fragment))
                val dialog = builder.create()
                dialog.show()
            }
            else -> {
                val container = target as CommentLabelsContainer
                val styleAttr = CommentLabelsContainer.DEFAULT_STYLE
                val labelView = view as CommentLabel

                if (container.selectedLabelIds.contains(labelView.labelId)) {
                    container.setLabelSelected(labelView, false)
                } else {
                    val limit = container.selectionLimit
                    val selectedIds = container.selectedLabelIds

                    // With a limit of one, the earlier selection is cleared first, so the click
                    // replaces it and is not refused.
                    if (limit == 1) {
                        for (id in selectedIds) {
                            val labelViewRef = container.labelViews[id]
                            val labelDefault = labelViewRef?.get()
                            labelDefault?.isSelected = false
                        }
                        selectedIds.clear()
                        container.setLabelSelected(labelView, true)
                    } else if (limit != selectedIds.size) {
                        container.setLabelSelected(labelView, true)
                    }
                }
            }
        }
    }
}
