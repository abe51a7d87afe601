/*
 * Exposes StatsSchema.cleanSheets as a property reference; get casts its receiver to StatsSchema.
 */
package unnamed

import kotlin.jvm.internal.PropertyReference1Impl

object CleanSheetsProperty : PropertyReference1Impl(
  StatsSchema::class.java,
  "cleanSheets",
  "getCleanSheets()Ljava/lang/Integer;",
  0
) {
  override fun get(receiver: Any?): Any? = (receiver as StatsSchema).cleanSheets
}
