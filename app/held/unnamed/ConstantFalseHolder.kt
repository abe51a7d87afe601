/*
 * Shares one SnapshotStateFactory built from a lambda that always returns false.
 */
package unnamed

object ConstantFalseHolder {
  val factory = SnapshotStateFactory { false }
}
