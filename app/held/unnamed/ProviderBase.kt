/*
 * Extends EmptyContentSource with a private container that is built from
 * DecayCurveSolver.defaultConfig() the first time it is read.
 */
package unnamed

abstract class ProviderBase : BaseContentSource.EmptyContentSource() {
  private val container by lazy {
    DecayCurveSolver.defaultConfig()
  }
}
