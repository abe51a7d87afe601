/*
 * Turns screen-state events into UI actions. Failed and Loading switch the shared sheet-variant
 * state and launch its handling against the sheet, while Empty sends a normal short message
 * through the channel.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.nornera.mobile.android.feature.more.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class SettingsEventCollector(
    private val scope: CoroutineScope,
    private val sheet: ModalBottomSheetState,
    private val channel: ChannelHolder,
    private val state: MutableState<SealedStateHolder>,
) : FlowCollector<ScreenState> {
    override suspend fun emit(value: ScreenState) {
        when (value) {
            is ScreenState.Failed -> {
                state.value = SealedStateHolder.FirstVariant
                // Read back after the write so the launched coroutine captures this variant, even
                // if the state changes again.
                val variant = state.value
                // Launched in the caller's scope rather than awaited, so emit returns without
                // waiting.
                scope.launch { variant.handleSealedState(sheet) }
            }

            is ScreenState.Loading -> {
                state.value = SealedStateHolder.ThirdVariant
                val variant = state.value
                scope.launch { variant.handleSealedState(sheet) }
            }

            is ScreenState.Empty -> {
                channel.send(
                    ShortMessage(
                        type = ShortMessageType.Normal,
                        message = ItemName.Resource(R.string.page_primaryTab_primaryTabChanged),
                        callToActionData = null,
                    )
                )
            }
        }
    }
}
