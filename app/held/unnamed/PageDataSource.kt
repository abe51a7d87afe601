/*
 * Declares a page data source whose whole contract comes from Closeable2.
 */
package unnamed

interface PageDataSource : Closeable2
