/*
 * Supplies a SupportDatabase through a single getter.
 */
package unnamed

interface SourceProvider2 {
    fun getSource(): SupportDatabase
}
