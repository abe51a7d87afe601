/*
 * A bound function reference of arity 1 named ShoppingViewState.updateEmail. Invoking it stores
 * the email in searchQuery and sets uiState to the dataSource's validation result for that email.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

class UpdateEmailFunction(viewState: ShoppingViewState) :
    FunctionReferenceImpl(
        1,
        viewState,
        ShoppingViewState::class.java,
        "updateEmail", // The method name to call
        "updateEmail(Ljava/lang/String;)V", // The JVM signature
        0
    ),
    (String) -> Unit {

    override fun invoke(email: String) {
        val viewState = receiver as ShoppingViewState
        viewState.searchQuery.value = email
        viewState.uiState.value = viewState.dataSource.validate(email)
    }
}
