/*
 * Empty abstract generic class that declares no members of its own.
 */
package unnamed

internal abstract class ValueBox2<T>
