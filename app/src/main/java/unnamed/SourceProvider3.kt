package unnamed

/**
 * Fifteen sources of the same type, Flow2. None has a default, so every implementer must supply
 * all of them.
 */
interface SourceProvider3 {
    abstract val firstFlow: Flow2
    abstract val secondFlow: Flow2
    abstract val thirdFlow: Flow2
    abstract val fourthFlow: Flow2
    abstract val fifthFlow: Flow2
    abstract val sixthFlow: Flow2
    abstract val seventhFlow: Flow2
    abstract val eighthFlow: Flow2
    abstract val ninthFlow: Flow2
    abstract val tenthFlow: Flow2
    abstract val eleventhFlow: Flow2
    abstract val twelfthFlow: Flow2
    abstract val thirteenthFlow: Flow2
    abstract val fourteenthFlow: Flow2
    abstract val fifteenthFlow: Flow2
}
