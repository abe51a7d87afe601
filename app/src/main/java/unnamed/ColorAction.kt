package unnamed

import androidx.core.content.ContextCompat
import landaZo.core.R

class ColorAction(val context: BaseConversationActivity<*>) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // The Unit argument is ignored; every call sets the status bar to landazo_core_g1.
        ContextCompat.getColor(context, R.color.landazo_core_g1).also { backgroundColor ->
            this.context.setStatusBarColor(backgroundColor)
        }
    }
}
