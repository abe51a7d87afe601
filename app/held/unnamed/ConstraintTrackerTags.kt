/*
 * Holds a zero default index and a tag string made by passing a fixed literal through ln9.d.
 */
package unnamed

internal object ConstraintTrackerTags {

    const val defaultIndex: Int = 0

    val TAG: String = ln9.d("BrdcstRcvrCnstrntTrckr")
}
