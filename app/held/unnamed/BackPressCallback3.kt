/*
 * Handles a back press by passing this same callback object to onBack.
 */
package unnamed

class BackPressCallback3(
    private val onBack: (BackPressBase) -> Unit,
    enabled: Boolean
) : BackPressBase(enabled) {

    override fun handleBack() {
        onBack(this)
    }
}
