/*
 * Adds no members of its own and only inherits LocaleInfo2.
 */
package unnamed

interface ViewContractMarker : LocaleInfo2
