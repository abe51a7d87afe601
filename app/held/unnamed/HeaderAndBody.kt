/*
 * Pairs a header and a body as two read-only constructor properties.
 */
package unnamed

class HeaderAndBody
constructor(val header: ScopedDependencies, val body: Logger2)
