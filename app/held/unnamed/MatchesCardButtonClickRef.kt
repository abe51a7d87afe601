/*
 * Callable reference bound to a MatchesCardButtonHandler. Invoking it casts the bound receiver
 * back to the handler and has its navigator navigate to the matches nav graph id.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
private class MatchesCardButtonClickRef(receiver: MatchesCardButtonHandler) :
    FunctionReferenceImpl(
        0,
        receiver,
        MatchesCardButtonHandler::class.java,
        "onMatchesCardButtonClick",
        "onMatchesCardButtonClick()V",
        0
    ), () -> Unit {
        override fun invoke() {
            val matchesCardButtonHandler = this.receiver as MatchesCardButtonHandler
            val matchesNavGraphId = NavGraphIds3.matchesNavGraphId
            matchesCardButtonHandler.navigator.navigate(matchesNavGraphId)
        }
    }
