/*
 * A single-method contract for code that runs against the Application.
 */
package unnamed

import android.app.Application

interface AppInitializer2 {
    fun initialize(application: Application)
}
