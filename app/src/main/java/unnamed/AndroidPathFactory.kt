package unnamed

import androidx.compose.ui.graphics.AndroidPath

/**
 * Each call builds a new, empty AndroidPath.
 */
fun createDefault(): AndroidPath {
    return AndroidPath()
}
