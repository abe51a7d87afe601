/*
 * Drives a live indicator view that slides in for new-message, new-comment or combined counts and
 * slides out when hidden. In init it registers itself as a lifecycle observer, and it unregisters
 * in onDestroy. While resumed, the layout holds layoutListener, whose callbacks dismiss the
 * indicator or disable it. indicatorType and visibilityState are shared by all of these paths.
 * Updates are ignored while disabled or while availability lacks blitz, and the default
 * availability has both flags false.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.lifecycle.DefaultLifecycleObserver
import landaZo.core.R
import landaZo.core.domain.model.RealTimeAvailability
import landaZo.core.view.LiveIndicatorLayout

public class LiveIndicatorController(
  lifecycle: androidx.lifecycle.i,
  liveIndicatorLayout: LiveIndicatorLayout,
  formatter: IndicatorFormatter,
  onViewClicked: Function0<Unit>,
) : DefaultLifecycleObserver {
  public val indicatorLayout: LiveIndicatorLayout = liveIndicatorLayout

  public var availability: RealTimeAvailability = RealTimeAvailability(false, false)

  /**
   * onStart handles only NewComments and Combined. NewComments plays the hide animation and then
   * resets to Hidden and calls onViewClicked. Combined drops to NewMessages with its first count
   * and calls those at once.
   */
  public val layoutListener: AnimationCallback = object : AnimationCallback() {
    override fun onStart() {
      val currentIndicatorType = indicatorType
      if (currentIndicatorType is LiveIndicatorType.NewComments || currentIndicatorType is LiveIndicatorType.Combined) {
        // Touch is turned off here, and only a later applyIndicatorType or onResume turns it back
        // on.
        indicatorLayout.setTouch(false)
        val onEndAction = {
          indicatorType = LiveIndicatorType.Hidden
          onViewClicked.invoke()
        }
        indicatorLayout.clearAnimation()
        when (val latestIndicatorType = indicatorType) {
          is LiveIndicatorType.NewComments -> {
            hideAnimation.setAnimationListener(AnimationEndListener(this@LiveIndicatorController, onEndAction))
            indicatorLayout.startAnimation(hideAnimation)
          }
          is LiveIndicatorType.Combined -> {
            applyIndicatorType(LiveIndicatorType.NewMessages(latestIndicatorType.firstCount))
            onEndAction()
          }
          else -> onEndAction()
        }
      }
    }

    override fun onStop() {}

    override fun onPause() {}

    // After this, isDisabled stays true and applyIndicatorType ignores every later update.
    override fun onResume() {
      hide()
      isDisabled = true
    }
  }

  public val showAnimation: Animation

  public val hideAnimation: Animation

  public var indicatorType: LiveIndicatorType = LiveIndicatorType.Hidden

  public var visibilityState: IndicatorVisibility = IndicatorVisibility.HIDE

  public var isDisabled: Boolean = false

  public val lifecycle: androidx.lifecycle.i = lifecycle

  init {
    lifecycle.a(this)
    indicatorLayout.setViews(formatter)
    val context: Context = indicatorLayout.context
    showAnimation = AnimationUtils.loadAnimation(context, R.anim.landazo_core_slide_in_up)
    hideAnimation = AnimationUtils.loadAnimation(context, R.anim.landazo_core_slide_out_down)
  }

  public fun hide() {
    // Calling this again while already hidden does nothing.
    if (visibilityState == IndicatorVisibility.HIDE) return
    visibilityState = IndicatorVisibility.HIDE
    showAnimation.cancel()
    hideAnimation.cancel()
    indicatorLayout.d(indicatorType)
    indicatorLayout.hide()
  }

  public fun applyIndicatorType(liveIndicatorType: LiveIndicatorType) {
    if (isDisabled || !availability.isBlitzEnabled) return
    indicatorType = liveIndicatorType
    when (liveIndicatorType) {
      is LiveIndicatorType.Hidden -> {
        hide()
      }
      is LiveIndicatorType.NewMessages -> {
        val newMessagesCount = liveIndicatorType.count
        // A zero count still updates the view's count but does not show the indicator.
        if (newMessagesCount > 0) showIndicator()
        indicatorLayout.m(newMessagesCount)
      }
      is LiveIndicatorType.NewComments -> {
        val newComments = liveIndicatorType.count
        indicatorLayout.e(liveIndicatorType)
        if (newComments > 0) showIndicator()
        indicatorLayout.l(newComments)
      }
      is LiveIndicatorType.Combined -> {
        val users = liveIndicatorType.firstCount
        val answers = liveIndicatorType.secondCount
        // The combined indicator shows if either count is positive.
        if (users > 0 || answers > 0) showIndicator()
        indicatorLayout.k(users, answers)
      }
    }
    // Touch is re-enabled after every applied update, including Hidden.
    indicatorLayout.setTouch(true)
  }

  public fun showIndicator() {
    // The slide-in starts only from the HIDE state, so repeated updates do not restart it.
    if (visibilityState == IndicatorVisibility.HIDE && !indicatorLayout.i) {
      indicatorLayout.clearAnimation()
      indicatorLayout.visibility = View.VISIBLE
      hideAnimation.cancel()
      showAnimation.setAnimationListener(ShowAnimationListener(this))
      indicatorLayout.startAnimation(showAnimation)
    }
  }

  override fun onDestroy(owner: LifecycleHost) {
    super.onDestroy(owner)
    // Removing the observer before hiding stops further lifecycle callbacks on a destroyed owner.
    lifecycle.c(this)
    hide()
  }

  override fun onPause(owner: LifecycleHost) {
    super.onPause(owner)
    indicatorLayout.setTouch(false)
    showAnimation.cancel()
    hideAnimation.cancel()
    indicatorLayout.d(indicatorType)
    // The listener is detached while paused and re-attached in onResume.
    indicatorLayout.v = null
  }

  override fun onResume(owner: LifecycleHost) {
    super.onResume(owner)
    indicatorLayout.setTouch(true)
    indicatorLayout.v = layoutListener
    // The current type is reapplied to the layout on resume only when the indicator is shown.
    if (visibilityState == IndicatorVisibility.SHOW) {
      indicatorLayout.n(indicatorType)
    }
  }
}
