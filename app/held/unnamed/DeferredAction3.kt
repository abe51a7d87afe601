package unnamed

import com.amazon.device.ads.DTBInterstitialActivity

/**
 * Any type other than 0 needs target to be a DTBInterstitialActivity, or the cast throws.
 */
class DeferredAction3(val target: Any, val type: Int) : Runnable {

    override fun run() {
      if (this.type == 0) {
        RunnableHelper.runFor(this.target)
        // the captured owner is null on this path, so it always fails here
        throw NullPointerException()
      }
      else DTBInterstitialActivity.a(this.target as DTBInterstitialActivity)
    }
  }
