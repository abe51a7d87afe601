/*
 * Runs one of three callbacks chosen by id, casting first, second and p1 to the types that branch
 * expects, so a mismatched id or argument fails with ClassCastException. Id 0 builds a
 * UiStateHolder from a ScreenStateValues snapshot and fills each text and result with the two
 * InputValidator2 instances. Id 1 sets one MutableStateFlag when the layout result reports
 * isActive and the other flag is still false. Any other id writes a FollowedItem through
 * itemQueries, then may run a second statement through stateQueries, chosen by the selector.
 */
package unnamed

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.functions.Function1

class ActionHandler3(val id: Int, val first: Any, val second: Any) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (id) {
        0 -> {
            val emailValidator = first as InputValidator2
            val passwordValidator = second as InputValidator2
            val holder = UiStateHolder(emailValidator, passwordValidator)
            val values = p1 as ScreenStateValues

            holder.emailText.value = values.email
            holder.emailResult.value = emailValidator.validate(values.email)

            holder.passwordText.value = values.password
            holder.passwordResult.value = passwordValidator.validate(values.password)

            holder.confirmPasswordText.value = values.confirmPassword

            var confirmResult = passwordValidator.validate(holder.currentPassword())
            if (confirmResult is ValidationResult.Invalid) {
                // Only an Invalid result is replaced: a confirmation equal to currentPassword()
                // gives ValidationResult.Invalid.instance, any other gives
                // PasswordMismatchValidation; other results are kept.
                confirmResult = if (values.confirmPassword == holder.currentPassword()) ValidationResult.Invalid.instance else PasswordMismatchValidation
            }
            holder.confirmPasswordResult.value = confirmResult

            holder
        }
        1 -> {
            val shown = first as MutableStateFlag
            val target = second as MutableStateFlag
            // The target flag is only ever set to true here, never cleared.
            if ((p1 as TextLayoutResult).isActive() && !shown.value) {
                target.value = true
            }
            Unit
        }
        else -> {
            val dao = first as FollowedItemsDao
            val item = second as FollowedItem
            p1 as TransactionScope
            val itemQueries: TransactionExecutor = dao.itemQueries
            itemQueries.runStatement(
                FollowedItemBinder(item.order, item.timestamp, item.selector, itemQueries, item.itemId, item.name, item.logoUrl),
                false
            )
            // Listeners are notified only after the statement has run.
            itemQueries.notifyListeners(ItemTablesProvider(1), -1504597732)

            // Ordinal 0 needs no extra statement
            when (item.selector.ordinal) {
                0 -> {}
                // Selector ordinal 1 runs a FollowStateBinder for the same itemId and notifies its
                // own tables.
                1 -> {
                    val stateQueries = dao.stateQueries
                    stateQueries.runStatement(FollowStateBinder(stateQueries, item.itemId), false)
                    stateQueries.notifyListeners(FollowTablesProvider(2), 793977231)
                }
                // Ordinal 2 runs KeyedStatementBinder with key 1 instead.
                2 -> {
                    val stateQueries = dao.stateQueries
                    stateQueries.runStatement(KeyedStatementBinder(1, stateQueries, item.itemId), false)
                    stateQueries.notifyListeners(StateTablesProvider(1), -1930635709)
                }
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
    }
}
