/*
 * Shows the report-reasons submit screen. onCreate reads the arguments, and onViewCreated hands
 * them to the view model before wiring the screen. View events go to viewModel.inputs, and flows
 * from viewModel.outputs drive the input text, length counter, buttons, progress bar, reasons list
 * and closing. The description can carry a clickable learn-more link built from spans.
 */
package unnamed

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import landaZo.core.R
import landaZo.core.sample.ui.base.BaseFragment

internal class ReportReasonsSubmitFragment : BaseFragment<ReportReasonsSubmitBinding, ReportReasonsViewModel>() {

    /**
     * Set in onCreate and read in onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var args: ReportReasonsArgs

    lateinit var dependency: ReportReasonsDependency

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Inflated with no parent, so no layout params from a parent are applied here.
     */
    override fun getViewBinding(owInflater: LayoutInflater): ReportReasonsSubmitBinding =
        ReportReasonsSubmitBinding.inflate(owInflater, null, false)

    override fun inject(coreComponent: CoreComponent) = coreComponent.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null result throws IllegalArgumentException; a value of another type fails the cast
        // with ClassCastException first.
        args = getArgs() as ReportReasonsArgs? ?: run {
            throw IllegalArgumentException("No arguments provided")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setupViews, which reads current outputs such as inputText.value and
        // learnMoreUrl().
        viewModel.inputs.initArgs(args)
        setupViews()
    }

    private fun setupViews() {
        // Setup initial states
        binding.editTextLayout.etInput.setText(viewModel.outputs.inputText.value)
        // The field was seeded above before the text watcher is added below, so the seeded value
        // never reaches the watcher.
        binding.editTextLayout.etInput.setOnTouchListener(InputTouchListener(this))

        // Setup listeners
        binding.editTextLayout.etInput.addTextChangedListener(InputTextWatcher(this))
        binding.buttons.btnSubmit.setOnClickListener { viewModel.inputs.onSubmitClicked() }
        binding.buttons.btnCancel.setOnClickListener(CancelClickListener(this))
        binding.toolbar.ivClose.setOnClickListener { viewModel.inputs.onCloseClicked() }
        binding.toolbar.ivBack.setOnClickListener(BackClickListener(this))
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // does not pile up when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ReportReasonsBackCallback(this))

        // Observe view-specific states
        collectLifecycleFlow(InputLengthFlow(viewModel.outputs.inputText)) { length ->
            binding.editTextLayout.tvInputLength.text = length.toString()
        }

        collectLifecycleFlow(viewModel.outputs.isSubmitEnabled) { isEnabled ->
            binding.buttons.btnSubmit.isEnabled = isEnabled
        }

        collectLifecycleFlow(viewModel.outputs.isLoading) { isLoading ->
            binding.buttons.progressBar.isVisible = isLoading
        }

        binding.recyclerView.adapter = ReportReasonsAdapter { viewModel.inputs.onReasonChecked(it) }
        // The safe cast skips the update if the adapter has been replaced by one of a different
        // type.
        collectLatestLifecycleFlow(viewModel.outputs.reasons) { reasons ->
            (binding.recyclerView.adapter as? ReportReasonsAdapter)?.submitList(reasons)
        }

        collectFlow(InputVisibilityFlow(viewModel.outputs.isInputVisible)) { isInputVisible ->
            binding.editTextLayout.root.isVisible = isInputVisible
        }

        collectLifecycleFlow(viewModel.outputs.inputLengthColor) { color ->
            binding.editTextLayout.tvInputLength.setTextColor(color)
        }

        collectLifecycleFlow(viewModel.outputs.inputBackground) { backgroundResId ->
            binding.editTextLayout.etInput.setBackgroundResource(backgroundResId)
        }

        collectLifecycleFlow(viewModel.outputs.inputHint) { hint ->
            binding.editTextLayout.etInput.hint = hint
        }

        collectLifecycleFlow(viewModel.outputs.isCancelEnabled) { isEnabled ->
            binding.buttons.btnCancel.isEnabled = isEnabled
        }

        // Each close event pops the parent fragment manager's back stack.
        collectLifecycleFlow(viewModel.outputs.closeEvent) {
            parentFragmentManager.popBackStack()
        }

        binding.toolbar.ivBack.hide()

        // Setup title and description text with an optional learn-more link
        val title = args.reportScreenState.titleResId
        binding.toolbar.tvTitle.text = resourceProvider.getString(title)
        // Without a description the view is hidden; otherwise it shows the default text, with a
        // link appended when allowed.
        if (!args.reportScreenState.hasDescription) {
            binding.tvDescription.hide()
        } else {
            val defaultDescription = resourceProvider.getString(R.string.landazo_core_report_reasons_description)
            val learnMoreUrl = viewModel.outputs.learnMoreUrl()
            val urlOpener = ReportReasonsUrlOpener(args, this)

            // The link needs the feature enabled and a non-null, non-blank URL; in any other case
            // the description stays plain text.
            if (viewModel.outputs.isLearnMoreEnabled() && learnMoreUrl != null && learnMoreUrl.isNotBlank()) {
                val learnMoreText =
                    "(${resourceProvider.getString(R.string.landazo_core_report_reasons_learn_more)}):"
                val fullText = "$defaultDescription $learnMoreText"
                val spannableString = SpannableString(fullText)

                // Apply hyperlink span only to the learn-more part
                val start = fullText.indexOf(learnMoreText)
                // Example: description "Abc" and label "Learn more" give learnMoreText "(Learn
                // more):" (13 chars) and fullText "Abc (Learn more):". Start is then 4 and end is
                // 16, and because the end is exclusive the spans cover "(Learn more)" but not the
                // colon.
                val end = start + learnMoreText.length - 1 // Exclude colon from clickable area

                val clickableSpan = ReportReasonsLinkClickListener(this, urlOpener, learnMoreUrl)

                // The colour, underline and click spans share one range, so the styled text is
                // exactly the tappable text.
                spannableString.setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(requireContext(), android.R.color.holo_blue_dark)),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    UnderlineSpan(),
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                spannableString.setSpan(
                    clickableSpan,
                    start,
                    end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )

                binding.tvDescription.apply {
                    text = spannableString
                    // LinkMovementMethod lets the TextView deliver taps to clickable spans in its
                    // text; without it the link would not react.
                    movementMethod = LinkMovementMethod.getInstance()
                }
            } else {
                binding.tvDescription.text = defaultDescription
            }
        }
    }
}
