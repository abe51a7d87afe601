package unnamed

import android.view.View

class ClickHandler3(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Resets the audio track selection to automatic
            0 -> {
                var playerView: com.google.android.exoplayer2.ui.d.a = target as com.google.android.exoplayer2.ui.d.a
                if (playerView.`this$0$`.x0 == null || !playerView.`this$0$`.x0.s(29)) {
                } else {
                    playerView.`this$0$`.x0.l(playerView.`this$0$`.x0
                        .x().a().b(1).g(1).a())
                    var autoFormat: String = playerView.`this$0$`.getResources().getString(com.google.android.exoplayer2.ui.R.string.exo_track_selection_auto)
                    playerView.`this$0$`.f.e[1] = autoFormat
                    playerView.`this$0$`.s.dismiss()
                }
            }

            else -> {
                val fragment: com.onetrust.otpublishers.headless.UI.fragment.d2 = target as com.onetrust.otpublishers.headless.UI.fragment.d2
                com.onetrust.otpublishers.headless.UI.Helper.o.r(com.onetrust.otpublishers.headless.Internal.Event.b(13), fragment.I)
                fragment.h()
                (fragment.L as com.onetrust.otpublishers.headless.UI.a?)?.f(3)
                (com.onetrust.otpublishers.headless.UI.extensions.g.a(fragment.w().s) as MutableMap<*, *>).clear()
            }
        }

    }

}
