package unnamed

/**
 * Applies [Mode.DEFAULT] to the [StateKeys.mode] key of a [ViewState].
 */
public object SetDefaultSettingAction : (ViewState) -> Unit {
    override fun invoke(p1: ViewState) {
  // Overwrites any mode already stored in the state.
  p1.set(StateKeys.mode, Mode.DEFAULT)
    }
}
