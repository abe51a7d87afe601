/*
 * Supplies application fields on demand through a single get call.
 */
package unnamed

interface ApplicationFieldsProvider {
    fun get(): ApplicationFields
}
