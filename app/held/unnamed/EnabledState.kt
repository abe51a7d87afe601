/*
 * Exposes the source's enabled flow, obtained once when constructed.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

internal class EnabledState(
    source: EnabledStateSource,
) : BooleanFlowProvider2 {
    override val isEnabledFlow: Flow<Boolean> = source.observeEnabled()
}
