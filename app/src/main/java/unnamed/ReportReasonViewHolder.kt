/*
 * Holds the views of one report reason row: title, description and radio button, along with the
 * reason id and the callback for radio clicks.
 */
package unnamed

import android.graphics.Color
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import landaZo.core.R

internal class ReportReasonViewHolder(
    binding: LandazoCoreItemReportReasonBinding,
    private val reasonId: Int?,
    private val onRadioButtonClicked: ((ReportReason?) -> Unit),
) : RecyclerView.ViewHolder(binding.root) {
    val titleView: TextView = binding.landazoCoreItemReportReasonRadioTitle
    val descriptionView: TextView = binding.landazoCoreItemReportReasonRadioDescription
    private val radioButton: RadioButton = binding.landazoCoreItemReportReasonRadioButton

    // Colour of the radio button in its unchecked state
    private val radioButtonColor by lazy {
        val colors =
            ContextCompat.getColorStateList(itemView.context, R.color.landazo_core_radio_button_color)
        // Negating state_checked selects the unchecked state, so this reads the button's unchecked
        // colour; a missing colour list or no matching state falls back to transparent.
        colors?.getColorForState(intArrayOf(-android.R.attr.state_checked), Color.TRANSPARENT)
            ?: Color.TRANSPARENT
    }

    companion object {
        /**
         * The view type reported for reason rows.
         */
        const val VIEW_TYPE_REASON = 0
    }
}
