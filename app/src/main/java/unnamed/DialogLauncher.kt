package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

enum class DialogTrigger { APP_START_UP }

/** Shows the dialog configured for a trigger, once per trigger and process; [shown] keeps which. */
class DialogLauncher(private val coordinator: PopupCoordinator) {
    val shown = MutableStateFlow<Set<DialogTrigger>>(emptySet())

    fun show(trigger: DialogTrigger) {
        if (trigger in shown.value) return
        shown.value = shown.value + trigger
        coordinator.dismiss(PopupManager.Popup.AppStartDialog)
    }
}
