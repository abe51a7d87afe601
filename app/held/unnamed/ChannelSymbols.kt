/*
 * Supplies a value from zzmz.zzai() through create(), and holds two BracketedString sentinels plus
 * static helpers that each throw IllegalArgumentException or IllegalStateException with the given
 * message.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz

public class ChannelSymbols : ValueProvider2 {
  public override fun create(): Any {
    return zzmz.zzai()
  }

  public companion object {
    public val removedSentinel: BracketedString = BracketedString("REMOVED_TASK")

    public val closedEmptySentinel: BracketedString = BracketedString("CLOSED_EMPTY")

    /**
     * Declared to return Unit, but it never returns normally.
     */
    @JvmStatic
    public fun throwIllegalArgument(message: String) {
      throw IllegalArgumentException(message)
    }

    @JvmStatic
    public fun throwIllegalState(message: String) {
      throw IllegalStateException(message)
    }

    @JvmStatic
    public fun failIllegalState(message: String) {
      throw IllegalStateException(message)
    }
  }
}
