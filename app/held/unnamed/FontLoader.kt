package unnamed

import android.graphics.Typeface

/**
 * Loads typefaces for fonts on Android.
 */
interface FontLoader {

    fun getTypeface(
        font: BottomNavSource,
    ): Typeface

    /**
     * Declared as Any, so the loaded value has no static type.
     */
    suspend fun loadTypefaceAsync(font: BottomNavSource,): Any

    fun release()
}
