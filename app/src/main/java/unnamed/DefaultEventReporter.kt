package unnamed

import android.util.Log

/** Reports each stage of an ad with its ad unit to the log (the tree's module binds DefaultEventReporter as the reporter; its file is lost). */
class DefaultEventReporter : EventReporter {
    override fun report(stage: EventReporter.Stage, adType: AdType2) {
        Log.i("EventReporter", "$stage ${adType.primaryText}")
    }
}
