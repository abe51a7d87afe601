package unnamed

import android.content.Context
import com.iab.omid.library.Omid

/**
 * Written from OmSdkLoader's call: activates the Open Measurement SDK for the process.
 */
object OmSdkHelper {
    fun initialize(context: Context) {
        if (!Omid.isActive) Omid.activate(context)
    }
}
