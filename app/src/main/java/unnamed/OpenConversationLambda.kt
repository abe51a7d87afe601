/*
 * Builds a new NavigationActivity intent on each call, with Arguments that pair the stored value
 * for spotId with the given conversation options.
 */
package unnamed

import android.app.Activity
import android.content.Context
import landaZo.common.options.ConversationOptions
import landaZo.core.presentation.navigation.NavigationActivity
import landaZo.core.presentation.navigation.args.Arguments

class OpenConversationLambda(
    activity: Activity,
    private val argsFactory: LandaZoSdk2,
    private val spotId: String,
    private val options: ConversationOptions,
) : () -> Any {
    private val context: Context = activity

    override fun invoke(): Any =
        NavigationActivity.createIntent(
            context,
            Arguments(
                argsFactory.loadStoredValue(spotId)!!,
                options,
            ),
        )
}
