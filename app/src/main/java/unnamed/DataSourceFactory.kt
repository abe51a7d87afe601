/*
 * Single-method contract producing a DataResult from a string key and a flag.
 */
package unnamed

interface DataSourceFactory {

    fun load(
        key: String,
        flag: Boolean
    ): DataResult<*, *>
}
