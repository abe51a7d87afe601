/*
 * Reacts to each emitted color Int by tinting the fragment's "Got it" button background and
 * ripple. It does this only while the view model's second tab is in the THANK_YOU view state. For
 * every value, invoke builds a fresh instance through create, so each emission has its own
 * tintColor and runs do not share it.
 */
package unnamed

import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatButton
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.presentation.flow.reportreasons.screens.popup.state.PopupViewState

/**
 * Tints the "Got it" button with each collected color while the popup shows the thank-you state.
 */
class ThankYouFlowCollector(@JvmField val fragment: ReportReasonsPopupFragment, completion: Continuation<*>) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var tintColor: Int = 0

    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create((p1 as Number).toInt(), p2 as Continuation<*>) as ThankYouFlowCollector).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val i = ThankYouFlowCollector(fragment, completion)
        // The emitted value must be a Number, and it becomes the color that invokeSuspend applies.
        i.tintColor = (value as Number).toInt()
        return i as Continuation<Unit>
    }

    override fun invokeSuspend(`$result`: Any): Any {
        val tintColor = this.tintColor
        // The state is compared by reference, so any other state leaves the button untouched.
        if (((fragment.getViewModel() as DualTabSource).getSecondTab().state.viewState.value === PopupViewState.THANK_YOU)) {
            val gotItButton = fragment.btnGotIt
            val background: Drawable = gotItButton.getBackground()
            DrawableTintHelper.setTint(background, tintColor)
            // After setTint, the tinted drawable is set back on the button.
            gotItButton.setBackground(background)
            val button: AppCompatButton = fragment.btnGotIt
            val theme: LandaZoThemeParams = fragment.args.config.theme
            ReportReasonsPopupFragment.applyRippleTint(fragment, button, tintColor, ThemeResolver.resolve(fragment.requireContext(), theme))
        }
        return Unit
    }
}
