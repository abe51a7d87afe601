/*
 * Routes one input to one of two state updates, chosen by kind.
 */
package unnamed

import androidx.compose.runtime.MutableState

import androidx.compose.ui.text.TextLayoutResult
class StateUpdateLambda(val target: Any, val kind: Int) : Function1<Any?, Unit> {
  override fun invoke(input: Any?) {
    // Kind 0 needs a UiStateHolder target and String input; any other kind needs a
    // MutableState and TextLayoutResult, else ClassCastException.
    when (kind) {
      0 -> {
        with(target as UiStateHolder) {
          val value = input as String
          selectedIdState.value = value
          // A validation that is not Invalid is stored unchanged. An Invalid result stays Invalid
          // only when the new value equals getMessage(); otherwise it becomes
          // PasswordMismatchValidation.
          var validation = validatorDispatcher.resolve(this.getMessage())
          if (validation is ValidationResult.Invalid) {
            validation =
              if (value == this.getMessage()) ValidationResult.Invalid
              else PasswordMismatchValidation
          }
          sortOrderState.value = validation
        }
      }
      else -> {
        val mutableNavigationState = target as MutableState<Any?>
        val value = input as TextLayoutResult
        mutableNavigationState.value = value.scale.factor
      }
    }
  }
}
