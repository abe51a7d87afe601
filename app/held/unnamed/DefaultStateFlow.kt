/*
 * Holds one shared module built from a DefaultStateFactory created with argument zero.
 */
package unnamed

object DefaultStateFlow {
    @JvmField
    val defaultState: StateModule = buildModule(DefaultStateFactory(0))
}
