/*
 * Runs the body of the view model's onItemClick coroutine as a two-state machine. State 0 stores
 * the clicked item in selectedItemFlow and then sends a ToggleBottomSheet event for it on
 * eventChannel. State 1 is entered only when that send suspended and later resumes. create builds
 * a fresh instance carrying the same view model and item, and invoke creates one and starts it
 * with Unit.
 */
package unnamed

@DebugMetadata(
    f = "MatchesNotificationsSettingsViewModel.kt",
    l = [69],
    m = "invokeSuspend",
    c = "com.nornera.android.feature.more.notifications.ui.screens.matches.MatchesNotificationsSettingsViewModel\$onItemClick\$1"
)
@Suppress("UNCHECKED_CAST")
class OnItemClickContinuation(
    val viewModel: MatchesNotificationsSettingsViewModel,
    val item: MatchNotificationItemUI,
    continuation: Continuation<OnItemClickContinuation?>
) : SuspendLambda(2, continuation), Function2<CoroutineScope?, Continuation<*>?, Any?> {

    var label: Int = 0
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return OnItemClickContinuation(
            viewModel,
            item,
            completion as Continuation<OnItemClickContinuation?>
        )
    }

    override fun invoke(p1: CoroutineScope?, p2: Continuation<*>?): Any? {
        return (create(p1, p2) as OnItemClickContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any): Any? {
        val coroutine_suspended: Any = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)

                // Set the item
                val mutableStateFlow = viewModel.selectedItemFlow
                // Retries until compareAndSet succeeds. The new value does not depend on the old
                // one, so the loop always ends with item stored.
                while (true) {
                    val value = mutableStateFlow.getValue()
                    if (mutableStateFlow.compareAndSet(value, item)) break
                }

                // Send the event
                val findNotificationItem: MatchesNotificationsSettingsViewModel.Event2 =
                    MatchesNotificationsSettingsViewModel.Event2.ToggleBottomSheet(item)
                // label is set before the send, so a resumed call goes to state 1 instead of
                // repeating the update and the send.
                label = 1
                if (viewModel.eventChannel.send(
                        findNotificationItem,
                        this
                    ) === coroutine_suspended
                ) return coroutine_suspended
            }

            1 -> ResultKt.throwOnFailure(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
