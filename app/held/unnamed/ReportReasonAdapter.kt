/*
 * A RecyclerView adapter that shows report reasons in one of two row layouts, chosen by the
 * ordinal of reportScreenState.type. onCreateViewHolder and onBindViewHolder branch on that same
 * ordinal, so the holder cast while binding matches the class that was created. Callers assign
 * `reasons` directly, and the adapter never calls a notify method, so the caller must tell
 * RecyclerView when the list changes. Row clicks reach the constructor callback through the view
 * holders.
 */
package unnamed

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class ReportReasonAdapter(
    private val reportScreenState: ReportReasonsType,
    private val checkedColor: Int,
    onRadioButtonClicked: (ReportReason) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Kept so that each created view holder receives it as onReasonClick.
     */
    private val onReasonClicked = onRadioButtonClicked
    /**
     * Replacing this list changes getItemCount at once, but rows already on screen redraw only
     * after a notify call.
     */
    var reasons = listOf<ReportReason>()

    override fun getItemCount(): Int = reasons.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // RecyclerView must pass a position below reasons.size, otherwise the list lookup throws.
        val reportReason = reasons[position]
        // 0: appeal reasons, 1: report reasons
        when (reportScreenState.type.ordinal) {
            0 -> {
                (holder as AppealReasonViewHolder).apply {
                    // A string resource that resolves to empty hides the title with GONE. Both
                    // branches set visibility because holders are recycled, and a reused row would
                    // otherwise keep its previous visibility.
                    itemView.context.getString(reportReason.reportType.titleMapper())
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            titleView.text = it
                            titleView.visibility = View.VISIBLE
                        } ?: run {
                        titleView.visibility = View.GONE
                    }

                    val checked = reportReason.checked
                    // The checked state is reset on every bind, so a recycled row never shows the
                    // previous reason's selection.
                    radioButton.isChecked = checked

                    // The listener is created per bind, so it always refers to the reason
                    // currently shown in this row.
                    itemView.setOnClickListener(AppealReasonClickListener(holder, reportReason))

                    // The tint is set only when reasonId is non-null. ColorStateList uses the
                    // first matching spec, so the checked state must come before the empty set,
                    // which matches every state. Checked buttons take reasonId and all others take
                    // radioButtonColor's value cast to Int.
                    reasonId?.let {
                        radioButton.buttonTintList = ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_checked),  // Checked
                                intArrayOf()  // Unchecked
                            ),
                            intArrayOf(
                                it,
                                radioButtonColor.value as Int
                            )
                        )
                    }
                }
            }
            1 -> {
                (holder as ReportReasonViewHolder).apply {
                    itemView.context.getString(reportReason.reportType.titleMapper())
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            titleView.text = it
                            titleView.visibility = View.VISIBLE
                        } ?: run {
                        titleView.visibility = View.GONE
                    }

                    // Only report rows carry a description. It follows the same rule: shown when
                    // non-empty, GONE when empty.
                    itemView.context.getString(reportReason.reportType.descriptionMapper())
                        .takeIf { it.isNotEmpty() }
                        ?.let {
                            descriptionView.text = it
                            descriptionView.visibility = View.VISIBLE
                        } ?: run {
                        descriptionView.visibility = View.GONE
                    }

                    val checked = reportReason.checked
                    radioButton.isChecked = checked

                    // Report rows call onReasonClick directly, whereas appeal rows go through
                    // AppealReasonClickListener.
                    itemView.setOnClickListener {
                        onReasonClick(reportReason)
                    }

                    reasonId?.let {
                        radioButton.buttonTintList = ColorStateList(
                            arrayOf(
                                intArrayOf(android.R.attr.state_checked),  // Checked
                                intArrayOf()  // Unchecked
                            ),
                            intArrayOf(
                                it,
                                radioButtonColor.value as Int
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so every row in one adapter uses the same layout. An ordinal other
        // than 0 or 1 throws.
        return when (reportScreenState.type.ordinal) {
            0 -> {
                ItemAppealReasonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let {
                    // checkedColor and the click callback are passed to the holder unchanged.
                    AppealReasonViewHolder(
                        itemBinding = it,
                        checkedColor = checkedColor,
                        onReasonClick = onReasonClicked
                    )
                }
            }
            1 -> {
                ItemReportReasonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ).let {
                    ReportReasonViewHolder(
                        itemBinding = it,
                        checkedColor = checkedColor,
                        onReasonClick = onReasonClicked
                    )
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
