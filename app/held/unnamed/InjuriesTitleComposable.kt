/*
 * Renders the injuries-and-suspensions heading with the theme typography, the theme text color and
 * the theme background, and sets needsHtmlParse to true. The string resource is upper-cased with
 * Locale.ROOT, so the result does not follow the device locale's casing rules; under a Turkish
 * locale, for example, "i" would otherwise become a dotted capital İ.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.nornera.mobile.android.feature.sportsdata.ui.R
import java.util.Locale

class InjuriesTitleComposable : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, i: Int) {
        TextPresetKt.LinkStyledText(
            text = ResourceHelper2.getString2(R.string.page_match_injuriesAndSuspensions).uppercase(Locale.ROOT),
            textStyle = AppTypography2.fontWeightProvider.current.getFlow2(),
            modifier = androidx.compose.foundation.layout.g.g(
                androidx.compose.foundation.layout.i.d(
                    androidx.compose.foundation.a.b(Modifier, LocalColorScheme.current.backgroundColor(), Shapes.rectangle),
                    1.0f
                ),
                LocalDimens.current.horizontalPadding,
                16
            ),
            textColor = LocalColorScheme.current.textColor(),
            needsHtmlParse = true
        )
    }

    companion object {
        val instance = InjuriesTitleComposable()
    }
}
