/*
 * Declares one method that binds the given Android Spinner.
 */
package unnamed

import android.widget.Spinner

interface SpinnerBinder {

    fun bindSpinner(spinner: Spinner)
}
