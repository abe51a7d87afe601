/*
 * Adapts an opf job to Disposable, with dispose delegating to its m.
 */
package unnamed

class JobDisposable(private val job: opf) : Disposable {
  override fun dispose() = job.m()
}
