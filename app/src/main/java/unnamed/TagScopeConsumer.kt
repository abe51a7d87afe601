package unnamed

import io.sentry.IScope
import io.sentry.ScopeCallback

/**
 * A ScopeCallback implementation that adds a tag to the scope.
 */
class TagScopeConsumer(private val tag: ClientParameter) : ScopeCallback {
    /**
     * Each run call passes this tag's key and value to the scope.
     */
    override fun run(scope: IScope) {
        scope.setTag(tag.key, tag.value)
    }
}
