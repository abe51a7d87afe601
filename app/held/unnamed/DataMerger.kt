/*
 * Base type for merging a list of inputs into one androidx.work.b result.
 */
package unnamed

abstract class DataMerger {

    abstract fun merge(inputs: ArrayList<*>): androidx.work.b
}
