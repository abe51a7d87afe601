/*
 * Receives a loaded Config and updates the config holder of the fragment's ConversationViewModel.
 */
package unnamed

import landaZo.core.domain.model.config.Config

class ConfigLoadedHandler(val fragment: ConversationFragment) : (Config) -> Unit {
    override fun invoke(config: Config) {
        (fragment.getViewModel() as ConversationViewModel).configHolder().update(config)
    }
}
