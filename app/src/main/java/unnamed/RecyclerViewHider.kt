/*
 * Callback taking no arguments that hides the given RecyclerView by setting it GONE.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewHider(private val recyclerView: RecyclerView) : () -> Unit {
    override fun invoke() {
        recyclerView.visibility = View.GONE
    }
}
