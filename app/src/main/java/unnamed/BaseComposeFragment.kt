/*
 * Base fragment that hosts Compose content in an inflated ComposeView. It passes subclasses a
 * shared WebView map and an overlay flag through composition locals. onCreateView builds the
 * binding and content, onViewCreated postpones the enter transition until the first pre-draw, and
 * onDestroyView drops the binding and empties the map. onViewCreated is final, so subclasses
 * cannot skip the postpone and start pairing.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import java.util.HashMap

public abstract class BaseComposeFragment : Fragment() {
  public var binding: TransitionFragmentBinding? = null

  public val webViews: HashMap<String, WebView> = HashMap()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val rootView = inflater.inflate(
      com.nornera.mobile.android.common.ui.R.layout.transition_fragment,
      container,
      false
    ) ?: throw NullPointerException("rootView")
    // The layout root must be a ComposeView; the cast throws otherwise.
    val composeView = rootView as ComposeView
    binding = TransitionFragmentBinding(composeView, composeView)
    // Dispose of the Composition when the view's LifecycleOwner
    // is destroyed
    composeView.setViewCompositionStrategy(
      ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
    )
    composeView.setContent {
      // The overlay flag is false when arguments are missing or lack the key.
      CompositionLocalProvider(
        FlowHolder2.flow provides webViews,
        SerializerHolder2 provides (arguments?.getBoolean("isOverlayScreen", false) ?:
        false)
      ) {
        renderContent(arguments)
      }
    }

    // The binding was assigned just above, so the non-null assertion holds here.
    return binding!!.root
  }

  @Composable
  public abstract fun renderContent(
    arguments: Bundle?
  )

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
    // Emptying the map means the next view created by this fragment starts without WebViews from
    // the old one.
    webViews.clear()
  }

  final override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    // Resumed by the pre-draw listener below once the view is about to draw its first frame.
    postponeEnterTransition()
    OneShotPreDrawListener.add(
      view,
      StartTransitionRunnable(
        view,
        this
      )
    )
  }
}
