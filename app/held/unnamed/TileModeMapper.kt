/*
 * Maps integer codes 0 to 3 to Shader tile modes, and falls back to CLAMP for any other code.
 */
package unnamed

import android.graphics.Shader
import android.os.Build

object TileModeMapper {

    fun toTileMode(int: Int): Shader.TileMode =
        when {
            int == 0 -> Shader.TileMode.CLAMP
            int == 1 -> Shader.TileMode.REPEAT
            int == 2 -> Shader.TileMode.MIRROR
            // Decal is used only from Android S on, so on older versions code 3 falls through to
            // CLAMP.
            int == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ->
                TileModeCompat.instance.decal()

            else -> Shader.TileMode.CLAMP
        }
}
