/*
 * Declares a step that produces a ChainResult when given the whole chain of steps.
 */
package unnamed

interface ChainStep {
    public val name: String?
    public val index: Int

    public fun proceed(chain: List<ChainStep>): ChainResult
}
