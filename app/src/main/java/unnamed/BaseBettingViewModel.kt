package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.StateFlow

/** The Betting tab's view model: the betting disclaimers of the selected edition (null where none is configured). */
abstract class BaseBettingViewModel : ViewModel() {
    abstract val disclaimers: StateFlow<BettingDisclaimers?>
}
