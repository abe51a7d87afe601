/*
 * Declares a mapper that turns a response and a list of items into a result.
 */
package unnamed

interface ResponseMapper<TThingToMap> {
    fun map(response: Response, items: ArrayList<*>): Any
}
