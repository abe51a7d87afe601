/*
 * Returns true when destination.h is not a key in navController.l_2.
 */
package unnamed

public class NotInBackStackPredicate(
    private val navController: androidx.navigation.d
) : Function1<androidx.navigation.k, Boolean> {
    override fun invoke(destination: androidx.navigation.k): Boolean {
        return !navController.l_2.containsKey(destination.h)
    }
}
