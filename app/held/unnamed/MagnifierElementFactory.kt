/*
 * Builds the Compose magnifier modifier from a source-center lambda. The lambda is wrapped in a
 * SourceCenterProvider and paired with a MagnifierCenterUpdater that uses density and centerState.
 * The result is a MagnifierElement, or the empty modifier when the magnifier is unsupported.
 */
package unnamed

import android.os.Build
import androidx.compose.foundation.MagnifierElement
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize

class MagnifierElementFactory(
    private val density: DisplayDensity,
    private val centerState: ObservableState<ScreenOffset>
) : (() -> Any?) -> androidx.compose.ui.e {

    /**
     * Returns the empty modifier when MagnifierSupport reports the magnifier is
     * unsupported; API 28 or higher is needed.
     */
    override fun invoke(sourceCenter: () -> Any?): androidx.compose.ui.e {
        // These objects are created before the support check, so they are built even when the
        // empty modifier is returned.
        val emptyModifier = androidx.compose.ui.e.a
        val sourceCenterProvider = SourceCenterProvider(sourceCenter)
        val sizeChangedHandler = MagnifierCenterUpdater(density, centerState)
        if (!MagnifierSupport.isSupported()) {
            return emptyModifier
        }
        // Exactly API 28 (P) uses MagnifierFactory; any other level uses MagnifierFactoryApi29.
        val platformFactory = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            MagnifierFactory
        } else {
            MagnifierFactoryApi29
        }
        // isSupported is checked a second time here, so if it were to change between the two
        // calls, the empty modifier is returned instead of an element.
        return if (MagnifierSupport.isSupported()) {
            MagnifierElement(
                sourceCenterProvider,
                null,
                sizeChangedHandler,
                Float.NaN,
                true,
                DpSize.Unspecified,
                Dp.Unspecified,
                Dp.Unspecified,
                true,
                platformFactory
            )
        } else {
            emptyModifier
        }
    }
}
