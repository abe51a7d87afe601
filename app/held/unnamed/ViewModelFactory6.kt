/*
 * Resolves a ConversationViewModel from the scope with no qualifier and wraps it in a new
 * ConversationHolder.
 */
package unnamed

class ViewModelFactory6 : Function2<Scope, ParametersHolder, ConversationHolder> {
  override fun invoke(scope: Scope, params: ParametersHolder): ConversationHolder {
    val x = scope.get(null, Keys.checkedClass(scope, "\$this\$factory", params, "it", ConversationViewModel::class.java), null) as ConversationViewModel
    return ConversationHolder(
      x
    )
  }
}
