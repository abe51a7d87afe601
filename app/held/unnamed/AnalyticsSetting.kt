/*
 * A SettingsPreference node that hands every click setting to its parent unchanged and adds one
 * semantics attribute carrying enabled2.
 */
package unnamed

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.semantics.Role

class AnalyticsSetting(
    interactionSource: MutableInteractionSource?,
    indication: IndicationNodeFactory?,
    enabled: Boolean,
    onClickLabel: String?,
    role: Role?,
    onClick: () -> Unit
) : SettingsPreference(interactionSource, indication, enabled, onClickLabel, role, onClick) {
    /**
     * Separate from the constructor's enabled argument; it starts false and is the only value
     * onApplySemantics reports.
     */
    var enabled2: Boolean = false

    override fun onApplySemantics(attributes: NodeAttributes) {
        attributes.put(AnalyticsConstants.enabledKey, enabled2)
    }

}
