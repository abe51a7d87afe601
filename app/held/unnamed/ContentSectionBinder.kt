/*
 * Declares an interface that extends DataFeed and adds no members of its own.
 */
package unnamed

interface ContentSectionBinder : DataFeed
