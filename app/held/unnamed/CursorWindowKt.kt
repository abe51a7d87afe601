package unnamed

import android.database.AbstractWindowedCursor

/** Gives the cursor a new window created for [windowSize]. */
fun AbstractWindowedCursor.setCursorWindow(windowSize: Long) {
    val window = CursorWindows.create(windowSize)

    // From here on the cursor reads through this window instead of its previous one.
    setWindow(window)
}
