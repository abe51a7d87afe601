/*
 * Holds an ErrorHandler source and a Logger2 target together as a Binding, with no behaviour of
 * its own.
 */
package unnamed

class DataSourceBinding(val source: ErrorHandler, val target: Logger2) : Binding
