package unnamed

import android.util.Log

/** Reports each stage of an ad with its ad unit to the log (adsModule binds DefaultEventReporter as the reporter). */
class DefaultEventReporter : EventReporter {
    override fun report(stage: EventReporter.Stage, adType: AdType2) {
        Log.i("EventReporter", "$stage ${adType.primaryText}")
    }
}
