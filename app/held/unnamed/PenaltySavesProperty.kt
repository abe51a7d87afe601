/*
 * Property reference to PlayerStats.penaltySaves that reads the value by casting the receiver;
 * INSTANCE exposes a shared instance.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

class PenaltySavesProperty : PropertyReference1Impl(
  PlayerStats::class.java,
  "penaltySaves",
  "getPenaltySaves()Ljava/lang/Integer;",
  0,
) {
  override fun get(receiver: Any?): Any? = (receiver as PlayerStats).penaltySaves

  companion object {
    @JvmField
    val INSTANCE = PenaltySavesProperty()
  }
}
