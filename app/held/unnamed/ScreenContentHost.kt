package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun ScreenContentHost(
    content: @Composable StateHolder.() -> Unit
) {
    // Used as a key, so the wrapper is recreated when this registry changes.
    val parentRegistry = RegistryLocals.emptyState.current

    // The wrapper is restored on top of the current parent registry
    val mediator = rememberSaveable(
        parentRegistry,
        saver = StateSaver(RegistryWrapperRestore(parentRegistry), RegistryWrapperSave)
    ) {
        RegistryWrapper(parentRegistry, emptyMap())
    }

    // Inside, the wrapper is the registry seen by the content
    CompositionLocalProvider(RegistryLocals.emptyState provides mediator) {
        val holder = rememberSaveable(saver = SavedStateHolder.SAVER, init = SavedStateHolderFactory)
        // Assigned on every recomposition so the holder sees the wrapper as its parent.
        holder.parentRegistry = RegistryLocals.emptyState.current
        // The holder is handed to the wrapper before the content runs.
        mediator.childHolderState.value = holder
        mediator.content()
    }
}
