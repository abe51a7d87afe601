/*
 * Shared navigation-options callback that sets launchSingleTop, so navigating to the destination
 * already on top reuses it instead of stacking a copy.
 */
package unnamed

import androidx.navigation.NavOptionsBuilder

internal class SingleTopNavOptions : LambdaBase(arity = 1), Function1<NavOptionsBuilder, Unit> {
  public override operator fun invoke(builder: NavOptionsBuilder): Unit {
    builder.launchSingleTop = true
  }

  internal companion object {
    public val instance: SingleTopNavOptions = SingleTopNavOptions()
  }
}
