/*
 * Adjusts a UI timeout to the user's accessibility settings. On API 29 and above it asks
 * AccessibilityCompat for a recommended timeout, using content flags that include controls only
 * when the content is interactive. On older releases it turns the timeout into Long.MAX_VALUE only
 * when the content is interactive and touch exploration is on.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.accessibility.AccessibilityManager

class AccessibilityTimeoutAdjuster(context: Context) : AccessibilityTimeoutProvider {
    private val accessibilityManager: AccessibilityManager =
        context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    override fun adjustTimeout(originalTimeout: Long, hasInteractiveControls: Boolean): Long {
        // Timeouts at or above Int.MAX_VALUE already count as unlimited and would not survive the
        // toInt() conversion below, so they are returned unchanged.
        if (originalTimeout >= Int.MAX_VALUE) return originalTimeout

        val feedbackFlags = if (hasInteractiveControls) {
            AccessibilityManager.FLAG_CONTENT_ICONS or AccessibilityManager.FLAG_CONTENT_TEXT or
                AccessibilityManager.FLAG_CONTENT_CONTROLS
        } else {
            AccessibilityManager.FLAG_CONTENT_ICONS or AccessibilityManager.FLAG_CONTENT_TEXT
        }

        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                // An answer of Int.MAX_VALUE is widened to Long.MAX_VALUE, so callers see one
                // value for "no timeout".
                AccessibilityCompat.instance.recommendedTimeout(
                    accessibilityManager,
                    originalTimeout.toInt(),
                    feedbackFlags,
                ).takeIf { it != Int.MAX_VALUE }?.toLong() ?: Long.MAX_VALUE
            }

            hasInteractiveControls && accessibilityManager.isTouchExplorationEnabled -> Long.MAX_VALUE
            else -> originalTimeout
        }
    }
}
