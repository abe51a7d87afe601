/*
 * Holds the submit screen's small helpers. Listeners and a back callback pass field, button and
 * back events from the fragment to its view model's inputs. Flows turn the typed text into a
 * length and the field's visibility into distinct values. A link opener serves the learn-more
 * span, and an adapter shows the reasons list. Each helper keeps the fragment and reads
 * fragment.viewModel when an event fires, not when the helper is built.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/** What the report-reasons submit screen takes from its host besides its view model. */
interface ReportReasonsDependency

/** A touch on the text field tells the view model; the touch itself goes on to the field. */
internal class InputTouchListener(private val fragment: ReportReasonsSubmitFragment) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Only ACTION_UP reports, so one tap gives one call rather than one per down and move
        // event.
        if (event.action == MotionEvent.ACTION_UP) fragment.viewModel.inputs.onInputTouched()
        // Returning false leaves the event unconsumed, so the field still takes focus and places
        // the cursor.
        return false
    }
}

internal class InputTextWatcher(private val fragment: ReportReasonsSubmitFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    /**
     * A null Editable is sent as an empty string; every edit sends the whole current text, not
     * just the change.
     */
    override fun afterTextChanged(s: Editable?) = fragment.viewModel.inputs.onInputTextChanged(s?.toString().orEmpty())
}

internal class CancelClickListener(private val fragment: ReportReasonsSubmitFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.viewModel.inputs.onCancelClicked()
}

internal class BackClickListener(private val fragment: ReportReasonsSubmitFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.viewModel.inputs.onBackClicked()
}

/**
 * Enabled from construction, so once registered, system back goes to the view model, which chooses
 * between the cancel popup and closing.
 */
internal class ReportReasonsBackCallback(private val fragment: ReportReasonsSubmitFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = fragment.viewModel.inputs.onBackPressed()
}

/** The typed text's length. */
internal class InputLengthFlow(source: Flow<String>) : Flow<Int> by (source.map { it.length }.distinctUntilChanged())

/** Whether the text field shows, each change once. */
internal class InputVisibilityFlow(source: Flow<Boolean>) : Flow<Boolean> by source.distinctUntilChanged()

/** Opens the description's learn-more link in the browser. */
internal class ReportReasonsUrlOpener(
    private val args: ReportReasonsArgs,
    private val fragment: ReportReasonsSubmitFragment,
) {
    fun open(url: String) {
        // runCatching covers startActivity throwing when no app handles the intent; the failure is
        // logged with the post id and nothing else happens.
        runCatching { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
            .onFailure { Logger.error("No app opens $url for ${args.postId}", it) }
    }
}

internal class ReportReasonsLinkClickListener(
    private val fragment: ReportReasonsSubmitFragment,
    private val opener: ReportReasonsUrlOpener,
    private val url: String,
) : ClickableSpan() {
    override fun onClick(widget: View) {
        // A click after the fragment is detached is dropped, since startActivity needs the
        // fragment added.
        if (fragment.isAdded) opener.open(url)
    }
}

/** The report reasons as radio rows: title, description (hidden when empty), checked state. */
internal class ReportReasonsAdapter(
    private val onReasonClick: (ReportReason) -> Unit,
) : ListAdapter<ReportReason, ReportReasonsAdapter.Holder>(Diff) {

    class Holder(val binding: LandazoCoreItemReportReasonBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LandazoCoreItemReportReasonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val reason = getItem(position)
        val context = holder.itemView.context
        with(holder.binding) {
            landazoCoreItemReportReasonRadioTitle.text = context.getString(reason.reportType.titleMapper())
            val description = context.getString(reason.reportType.descriptionMapper())
            landazoCoreItemReportReasonRadioDescription.text = description
            // A reason whose description string is empty takes no space in the row.
            landazoCoreItemReportReasonRadioDescription.visibility = if (description.isEmpty()) View.GONE else View.VISIBLE
            landazoCoreItemReportReasonRadioButton.isChecked = reason.isChecked
            // The button and the row both send the reason bound here; the listeners are set again
            // on each bind, so a recycled holder reports its new item.
            landazoCoreItemReportReasonRadioButton.setOnClickListener { onReasonClick(reason) }
            root.setOnClickListener { onReasonClick(reason) }
        }
    }

    private object Diff : DiffUtil.ItemCallback<ReportReason>() {
        /**
         * Rows match by reportType and redraw when checked changes: checking B while A is checked
         * rebinds just rows A and B.
         */
        override fun areItemsTheSame(oldItem: ReportReason, newItem: ReportReason) = oldItem.reportType == newItem.reportType
        override fun areContentsTheSame(oldItem: ReportReason, newItem: ReportReason) =
            oldItem.reportType == newItem.reportType && oldItem.isChecked == newItem.isChecked
    }
}
