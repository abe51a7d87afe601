/*
 * Declares an abstract snapshot type that adds nothing to AbstractSnapshotBase.
 */
package unnamed

abstract class AbstractSnapshot : AbstractSnapshotBase() {

}
