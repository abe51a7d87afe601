/*
 * Function value that dismisses whatever Dismissible3 it is given.
 */
package unnamed

val DisposeLambda: (Dismissible3) -> Unit = Dismissible3::dismiss
