package unnamed

import android.view.View
import android.view.Window
import androidx.core.view.WindowInsetsControllerCompat

/** The window's insets controller (the system bars the player page hides and shows again). */
class WindowInsetsHelper(view: View, window: Window) {
    val controller = WindowInsetsControllerCompat(window, view)
}
