/*
 * Holds one WorkerComponent in a read-only source property, with no behaviour.
 */
package unnamed

class SourceHolder2(
  val source: WorkerComponent
) {
}
