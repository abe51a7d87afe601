/*
 * Holds one LazyValue, built via LazyValues.create, that produces a ScopedDependency.
 */
package unnamed

public object LazyHolder2 {
    public val lazyInstance: LazyValue<ScopedDependency> = LazyValues.create {
        ScopedDependency()
    }
}
