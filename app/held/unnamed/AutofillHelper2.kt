/*
 * Connects a view to the system autofill service, throwing during construction if no
 * AutofillManager is available, and opts the view into autofill in init.
 */
package unnamed

import android.view.View
import android.view.autofill.AutofillManager

/**
 * Autofill implementation that uses Autofill API.
 */
public class AutofillHelper2(
    public val view: View,
    public val callbacks: nl0,
) : gl0 {
    public val autofillManager: AutofillManager = view.context.getSystemService(AutofillManager::class.java)
        ?: error("Autofill service could not be located.")

    init {
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
