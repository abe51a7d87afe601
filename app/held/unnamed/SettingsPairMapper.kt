/*
 * Merges the settings triple and the followed-items list into a pair of that triple and the
 * followed matches' ids. Each invoke copies into a new instance, so calls share no state.
 */
package unnamed

class SettingsPairMapper(arity: Int, completion: CoroutineContinuation<*>?) : CoroutineLambda(arity, completion),
 TriFunction<Any?, Any?, Any?, Any?> {
    constructor() : this(3, null)

    @JvmField
    var settings: ListTriple? = null

    @JvmField
    var items: List<*>? = null

    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val mapper = SettingsPairMapper(3, p3 as CoroutineContinuation<*>?)
        mapper.settings = p1 as ListTriple?
        mapper.items = p2 as List<*>?
        return mapper.invokeSuspend(Unit)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        ResultChecks.checkResult(p0)

        // A null items list throws, and an item that is not a FollowedItem throws
        // ClassCastException; settings passes through even when null.
        return settings to items!!.map { (it as FollowedItem).followedMatch.match.id }
    }
}
