/*
 * Holds a default Mapper built from the identity and second-argument functions.
 */
package unnamed

val defaultMapper = Mapper(IDENTITY, SECOND)
