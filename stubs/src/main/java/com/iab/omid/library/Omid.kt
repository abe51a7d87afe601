// Stand-in for the IAB Open Measurement SDK's entry point (Omid, built per partner; not served here).
// Activation needs an application context and marks the SDK active for the process, as the SDK does;
// no measurement session is ever started here.
package com.iab.omid.library

import android.content.Context

object Omid {
    var isActive: Boolean = false
        private set

    fun activate(context: Context) {
        context.applicationContext
        isActive = true
    }
}
