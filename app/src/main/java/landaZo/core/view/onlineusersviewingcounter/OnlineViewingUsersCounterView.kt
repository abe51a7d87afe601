package landaZo.core.view.onlineusersviewingcounter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import kotlinx.coroutines.flow.MutableStateFlow
import landaZo.core.view.AttachedCollector
import unnamed.CompactNumberFormatter
import unnamed.OnlineViewersCountObserver

/**
 * The conversation's online-viewers counter (ConversationFragment's landazoCoreOnlineViewingUsers): while
 * attached it shows its view model's count through OnlineViewersCountObserver (rnb.kt).
 */
class OnlineViewingUsersCounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /** The count's text. */
    class Binding(val counterText: TextView)

    val binding = Binding(TextView(context).also { addView(it) })
    val formatConfig = CompactNumberFormatter(context)
    lateinit var viewModel: OnlineViewingUsersCounterViewModel
        private set
    private val observing = AttachedCollector(this) { OnlineViewersCountObserver(this).observe() }

    fun bind(viewModel: OnlineViewingUsersCounterViewModel) {
        this.viewModel = viewModel
        observing.start()
    }
}

/** The counter's view model: the viewing count of the conversation's last realtime read (ConversationViewModel sets it). */
class OnlineViewingUsersCounterViewModel {
    val onlineUsersCount = MutableStateFlow(0)
    fun outputs() = this
}
