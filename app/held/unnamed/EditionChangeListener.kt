/*
 * Single-argument callback whose behaviour is picked by kind. Kind 0 wraps the function held in a
 * MutableState into a DisposeCallback, and any other kind applies an edition choice to an
 * EditionScreenViewModel.
 */
package unnamed

import androidx.compose.runtime.MutableState

class EditionChangeListener(
    val target: Any,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // The state's value is cast to a () -> Unit; p1 must be an EditionWithSelection or
                // the cast throws, but its value is otherwise unused.
                val activeEditionStateflow = (target as MutableState)

                p1 as EditionWithSelection
                val selectedEditionValue = activeEditionStateflow.value as () -> Unit

                return DisposeCallback(selectedEditionValue)
            }
            else -> {
                val host = target as EditionScreenViewModel
                val serverEdition = p1 as EditionItem

                // Picking the edition that is already active does nothing and logs no event.
                if (serverEdition != (host.activeEdition.value)) {
                    val editionId = serverEdition.edition
                    host.repository.updateEdition(editionId)
                    val edition = serverEdition.edition
                    // The scope is refreshed only after both the repository and the dispatcher
                    // hold the new edition.
                    host.dispatcher.setEditionId(edition.id)
                    host.scope.refresh()
                    host.argument.analytics.logEvent(
                        name = "edition_change",
                        extras = mapOf(
                            "selection" to edition.name,
                            "screen_name" to Route2.EditionScreen.instance.route
                        )
                    )
                }
                return Unit
            }
        }
    }
}
