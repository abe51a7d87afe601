@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

/** A string resource read through the composer a compiled-form caller hands over. */
object StringResources {
    fun stringResource(id: Int, composer: Composer): String = composer.consume(LocalContext).resources.getString(id)
}
