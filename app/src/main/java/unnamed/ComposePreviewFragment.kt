/*
 * A fragment whose Compose content is only FollowingScreen; it does not use the saved instance
 * state.
 */
package unnamed

import android.os.Bundle
import androidx.compose.runtime.Composable

public class ComposePreviewFragment : BaseComposeFragment() {
  @Composable
  public override fun renderContent(savedInstanceState: Bundle?) {
    FollowingScreen()
  }
}
