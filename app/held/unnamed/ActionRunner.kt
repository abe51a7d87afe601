/*
 * Runs one of three actions picked by kind, casting receiver and payload to the types that kind
 * expects, so a mismatched pair fails with a ClassCastException. Kind 0 either launches a submit
 * task for the question form or validates its question, answer and confirmation and updates
 * canSubmit. Kind 1 passes the payload to a one-argument function. Any other kind passes the
 * interaction to the listener, but only when it is a ClickHandler.Callback.
 */
package unnamed

public class ActionRunner(
  public val kind: Int,
  public val receiver: Any?,
  public val payload: Any?,
) : Function0<Unit> {
  override operator fun invoke() {
    when (kind) {
      0 -> {
        val vm = receiver as QuestionFormState
        val navigator = payload as QuestionFormViewModel?
        val isNotAllowed = vm.isNotAllowed.value as Boolean
        val questionState = vm.question
        // When the flag is true, the question and current answer go straight to SubmitQuestionTask
        // in the navigator's scope with no validation, and the navigator must be non-null.
        if (isNotAllowed) {
          val question = questionState.value as String
          val answer = vm.currentAnswer()
          CoroutineLaunch.launchDefault(ViewModelScopes.scopeOf(navigator!!), null, null, SubmitQuestionTask(navigator, question, answer, null), 3)
        } else {
          val question = questionState.value as String
          val questionResult = vm.questionValidator.validate(question)
          vm.questionError.value = questionResult
          val answer = vm.currentAnswer()
          val answerValidator = vm.answerValidator
          val answerResult = answerValidator.validate(answer)
          vm.answerError.value = answerResult
          val confirmation = vm.answerConfirmation.value as String
          // The confirmation is compared only once the answer passes validation. Otherwise the
          // answer's own error is shown for the confirmation as well.
          val recheckedAnswer = answerValidator.validate(vm.currentAnswer())
          val confirmationResult = if (recheckedAnswer is ValidationResult.Valid) {
            if (confirmation == vm.currentAnswer()) ValidationResult.Valid else ValidationErrors.mismatch
          } else {
            recheckedAnswer
          }
          vm.confirmationError.value = confirmationResult
          // This must follow the three error writes, because hasErrors reads the values just
          // stored.
          val canSubmit = !vm.hasErrors()
          vm.canSubmit.value = canSubmit
        }
      }
      1 -> {
        val loadAreaProvider = receiver as Function1<Any?, Any?>
        val identityId = payload as ActionArgument?
        loadAreaProvider.invoke(identityId)
      }
      else -> {
        val listener = receiver as ClickHandler?
        val interaction = payload as Interaction?
        val defaults = TrackingDefaults.instance
        // Listeners of any other type, and null, are ignored.
        if (listener is ClickHandler.Callback) {
          listener.onClick.invoke(interaction)
        }
      }
    }
  }
}
