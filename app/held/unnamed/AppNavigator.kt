package unnamed

import android.content.Context

/**
 * A [androidx.navigation.d] implementation.
 *
 * @param context The context for the navigation controller
 */
public class AppNavigator(context: Context) : androidx.navigation.d(context)
