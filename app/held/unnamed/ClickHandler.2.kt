package unnamed

import android.view.View

class ClickHandler(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                (target as com.google.android.exoplayer2.ui.d.i)
                    .apply {
                        val player = `this$0$`.x0
                        if (player != null) {
                            if (player.s(29)) {
                                player.l(
                                    player.x().a().b(3).e().a()
                                )
                                `this$0$`.s.dismiss()
                            }
                        }
                    }
            }
            else -> {
                (target as com.onetrust.otpublishers.headless.UI.fragment.d2)
                    .apply {
                        val purposeListFragment = N

                        if (!purposeListFragment.isAdded) {
                            purposeListFragment.W =
                                com.onetrust.otpublishers.headless.UI.extensions.g.a(w().i) as String

                            com.onetrust.otpublishers.headless.UI.mobiledatautils.c.j(
                                N,
                                requireActivity(),
                                "OT_VENDOR_FILTER"
                            )
                        }
                    }
            }
        }
    }
}
