/*
 * Shows a report reasons popup whose content comes from its view model. Arguments are read in
 * onCreate and handed to viewModel.firstTab once the view exists; clicks and back presses are
 * forwarded to the view model, while two flows from viewModel.secondTab push texts, images and
 * colors back into the views. Button and close icon ripples are recolored from the collected
 * state, either by reusing an existing RippleDrawable background or by wrapping the current
 * background in a new one. Arguments travel as a Parcelable whose write and read orders must
 * match.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.RippleDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView

import kotlinx.coroutines.flow.filterNotNull

import landaZo.common.options.ConversationOptions
import landaZo.core.R
import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState
import landaZo.core.sample.ui.base.BaseFragment

class ReportReasonsPopupFragment :
    BaseFragment<ReportReasonsPopupBinding, ReportReasonsDualTabViewModel>() {

    private lateinit var args: Arguments
    private lateinit var btnCancelReport: LinearLayout
    private lateinit var cancelButton: AppCompatTextView
    private lateinit var btnContinueReport: AppCompatButton
    private lateinit var btnGotIt: AppCompatButton
    private lateinit var titleText: TextView
    private lateinit var descriptionText: TextView
    private lateinit var popupImage: ImageView
    private lateinit var ivClose: ImageView

    override fun inject(coreComponent: CoreComponent) {
        (coreComponent as CoreComponentImpl).inject(this)
    }

    override fun getViewBinding(owInflater: LayoutInflater): ReportReasonsPopupBinding =
        ReportReasonsPopupBinding.inflate(owInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument fails here, so the lateinit args is set before any later use; a value
        // of another type fails the cast.
        this.args = getArgs() as Arguments? ?: throw IllegalArgumentException("No arguments provided")
    }

    @Suppress("LongMethod")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // args is set only in onCreate; this call comes before any flow is collected or any click
        // listener is attached.
        viewModel.firstTab.setArgs(args)
        btnCancelReport = binding.btnCancelReport
        cancelButton = binding.btnCancel
        btnContinueReport = binding.btnContinueReporting
        btnGotIt = binding.btnGotIt
        popupImage = binding.ivPopup
        ivClose = binding.ivClose
        titleText = binding.reportReasonsPopupScreenTvTitle
        descriptionText = binding.reportReasonsPopupScreenTvDescription
        btnContinueReport.setOnClickListener { viewModel.onContinueReportingClick() }
        ivClose.setOnClickListener { viewModel.onCloseButtonClick() }
        btnCancelReport.setOnClickListener { viewModel.onCancelReportClick() }
        btnGotIt.setOnClickListener { viewModel.onGotItClick() }
        // Each thank-you state restyles the popup: texts, image and button colors, plus ripples
        // that depend on whether themeId is the light theme.
        collectFlow(viewModel.secondTab.setThankYouButton) {
            titleText.text = it.title
            descriptionText.text = it.description
            btnGotIt.text = it.gotItButtonText
            popupImage.setImageResource(it.setThankYouImage)
            btnGotIt.setBackgroundColor(it.gotItButtonColor)
            cancelButton.setTextColor(it.cancelButtonColor)
            applyRippleTint(btnGotIt, it.gotItButtonColor, it.themeId)
            applyRippleTint(btnCancelReport, it.cancelButtonColor, it.themeId)
            // The close icon tint is colorPrimary blended by ColorBlender at 0.2 with black for
            // LandaZo_Theme_Light_Language and with white for any other theme.
            val tintColor = if (it.themeId == R.style.LandaZo_Theme_Light_Language) {
                ColorBlender.blend(0.2f, it.colorPrimary, Color.BLACK)
            } else {
                ColorBlender.blend(0.2f, it.colorPrimary, Color.WHITE)
            }
            ivClose.imageTintList = ColorStateList.valueOf(tintColor)
            ivClose.isEnabled = it.isCloseImageEnabled
            ivClose.isClickable = it.isCloseImageEnabled
            // A pressed-state ripple color is given only when the close icon is enabled; otherwise
            // a transparent color is used so no press feedback shows.
            val tintList = if (it.isCloseImageEnabled) {
                ColorStateList(
                    arrayOf(intArrayOf(android.R.attr.state_pressed)),
                    intArrayOf(tintColor)
                )
            } else {
                null
            }
            val background = ivClose.background
            // An existing RippleDrawable is recolored in place; any other background becomes the
            // new ripple's content layer, so its look is kept.
            when (background) {
                is RippleDrawable -> {
                    background.setColor(tintList ?: ColorStateList.valueOf(Color.TRANSPARENT))
                    ivClose.background = background
                }

                else -> {
                    ivClose.background = RippleDrawable(tintList ?: ColorStateList.valueOf(Color.TRANSPARENT), ivClose.background, null)
                }
            }
        }
        // Null states are skipped, so the views keep their last content until a non-null state
        // arrives.
        collectLatest(viewModel.secondTab.setReportMoreReasonState.filterNotNull()) {
            titleText.setText(it.titleByReportScreenState)
            descriptionText.setText(it.descriptionByReportScreenState)
            popupImage.setImageResource(it.popupImageByReportScreenState)
        }
        // The callback is bound to the view lifecycle, so it is removed with the view; while
        // registered, back presses go to viewModel.onBackPressed and the default navigation does
        // not run.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    viewModel.onBackPressed()
                }
            }
        )
    }

    /**
     * Uses the same 0.2 blend as the close icon, but starts from the given color, e.g. the got-it
     * button color; the ripple color list is keyed to the pressed state.
     */
    @Suppress("UnsafeCallOnNullableType")
    private fun applyRippleTint(
        button: View,
        textOnButtonColor: Int,
        themeId: Int
    ) {
        val rippleColor =
            if (themeId == R.style.LandaZo_Theme_Light_Language) {
                ColorBlender.blend(0.2f, textOnButtonColor, Color.BLACK)
            } else {
                ColorBlender.blend(0.2f, textOnButtonColor, Color.WHITE)
            }
        val rippleColorStateList =
            ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed)),
                intArrayOf(rippleColor)
            )
        val background = button.background
        when (background) {
            is RippleDrawable -> {
                background.setColor(rippleColorStateList)
                button.background = background
            }

            else -> {
                button.background = RippleDrawable(rippleColorStateList, button.background, null)
            }
        }
    }

    /**
     * The field order in writeToParcel must match the reads in CREATOR, and enums are stored by
     * name, so renaming a PopupViewState or ReportReasonsType constant breaks reading a parcel
     * written earlier.
     */
    data class Arguments(
        val postId: String,
        override val conversationOptions: ConversationOptions,
        val popupView: PopupViewState,
        val reportScreenState: ReportReasonsType,
        val textInput: String?,
        val isThread: Boolean
    ) : Parcelable, ConversationOptionsProvider {

        companion object {
            @Suppress("EXPERIMENTAL_API_USAGE_ERROR")
            @JvmField
            val CREATOR =
                object : Parcelable.Creator<Arguments> {
                    // Non-null fields are read with !!, so a parcel that lacks them throws; only
                    // textInput may come back null, and any nonzero int gives isThread true.
                    override fun createFromParcel(parcel: Parcel): Arguments =
                        Arguments(
                            parcel.readString()!!,
                            parcel.readParcelable(Arguments::class.java.classLoader)!!,
                            PopupViewState.valueOf(parcel.readString()!!),
                            ReportReasonsType.valueOf(parcel.readString()!!),
                            parcel.readString(),
                            parcel.readInt() != 0
                        )

                    override fun newArray(size: Int): Array<Arguments?> = arrayOfNulls(size)
                }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(
            out: Parcel,
            flags: Int
        ) {
            out.writeString(postId)
            out.writeParcelable(conversationOptions, flags)
            out.writeString(popupView.name)
            out.writeString(reportScreenState.name)
            out.writeString(textInput)
            // The boolean is written as 1 or 0 because it is read back as an int and compared with
            // zero.
            out.writeInt(if (isThread) 1 else 0)
        }
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
