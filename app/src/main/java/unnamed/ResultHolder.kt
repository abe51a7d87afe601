/*
 * Marker interface with no members, covariant in its result type R.
 */
package unnamed

interface ResultHolder<out R>
