/*
 * Runs one of two actions chosen by mode: 0 sets a MutableState to false, any other mode builds
 * player page parameters from fragment arguments.
 */
package unnamed

import android.os.Build
import android.os.Parcelable
import androidx.compose.runtime.MutableState

internal class PlayerArgsOrResetAction(private val target: Any, private val mode: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (mode) {
            0 -> (target as MutableState).setValue(false)

            else -> {
                // Throws if playerUuid is missing; playerLinkingTab is optional but must match a
                // PlayerPageTab name.
                val target = target as PlayerPageFragment
                parametersOf(
                    PlayerUuid(target.arguments?.getString("playerUuid")!!),
                    target.arguments?.getString("playerLinkingTab")?.let(PlayerPageTab::valueOf),
                    target.arguments?.let { arguments ->
                        (if (Build.VERSION.SDK_INT >= 34) PlayerHeaderArgs.fromBundle(arguments) as Parcelable?
                        else arguments.getParcelable<Parcelable>("playerHeader")) as PlayerHeader?
                    },
                )
            }
        }
    }
}
