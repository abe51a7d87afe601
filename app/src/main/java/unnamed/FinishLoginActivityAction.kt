/*
 * Finishes the captured login activity each time it is invoked and ignores its Unit argument.
 */
package unnamed

import landaZo.core.presentation.flow.login.LoginActivity

class FinishLoginActivityAction(private val activity: LoginActivity) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        this.activity.finish()
    }
}
