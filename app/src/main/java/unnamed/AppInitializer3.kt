/*
 * A contract for startup work that receives the Application and also exposes a Suspender named
 * router.
 */
package unnamed

import android.app.Application

interface AppInitializer3 {
  fun initialize(application: Application)

  val router: Suspender
}
