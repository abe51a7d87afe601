/*
 * Wraps a Context so it can be passed around as one value.
 */
package unnamed

import android.content.Context

public class AppContextHolder(
  public val context: Context,
)
