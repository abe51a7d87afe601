/*
 * Adapts MainActivity.onAppStartAdShown into a plain () -> Unit callback. Each call launches it in
 * the activity's lifecycleScope with AppStartAdShownCoroutine as receiver.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.nornera.android.MainActivity
import kotlinx.coroutines.launch

// Bound reference to MainActivity.onAppStartAdShown
class AppStartAdShownFunction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch { with(AppStartAdShownCoroutine) { activity.onAppStartAdShown() } }
    }
}
