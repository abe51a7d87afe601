/*
 * Contract for anything that produces a ResultData on demand through result().
 */
package unnamed

interface ResultSource {
    fun result(): ResultData
}
