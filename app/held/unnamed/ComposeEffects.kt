/*
 * Stores effect objects in the composer's slot table and replaces them only when a key changes or
 * nothing is stored yet. The side-effect helpers wrap the lambda in LifecycleDisposer2, and the
 * coroutine helpers wrap it in ComposeCoroutine bound to the composer's applied coroutine context.
 * rememberScope instead builds a new scope from that context, with its job entry replaced by a
 * ChildJob made from the context's own job.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ComposeEffects {

    @JvmField
    val effectScope = EffectScope()

    fun rememberSideEffect2(
        key1: Any?,
        key2: Any?,
        fabValue: (Any?) -> Any?,
        composer: Composer,
    ) {
        // The non-short-circuit or makes changed run for both keys, so each key is compared and
        // recorded on every pass even when the first one already differs.
        val invalid = composer.changed(key1) or composer.changed(key2)
        val remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Companion.Empty) {
            val sideEffect = LifecycleDisposer2(fabValue)
            composer.updateRememberedValue(sideEffect)
        }
    }

    fun rememberSideEffect1(key1: Any?, fabValue: (Any?) -> Any?, composer: Composer) {
        val invalid = composer.changed(key1)
        val remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Companion.Empty) {
            val sideEffect = LifecycleDisposer2(fabValue)
            composer.updateRememberedValue(sideEffect)
        }
    }

    fun rememberSideEffectAll(keys: Array<out Any?>, fabValue: (Any?) -> Any?, composer: Composer) {
        var invalid = false
        for (key in keys) {
            // Every key is checked with no early exit, for the same reason as in the two-key
            // helpers.
            invalid = invalid or composer.changed(key)
        }
        val remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Companion.Empty) {
            composer.updateRememberedValue(LifecycleDisposer2(fabValue))
        }
    }

    fun rememberCoroutine2(
        key1: Any?,
        key2: Any?,
        fabValue: (Any?, Any?) -> Any?,
        composer: Composer,
    ) {
        val context: CoroutineContext = composer.applyCoroutineContext()
        val invalid = composer.changed(key1) or composer.changed(key2)
        val remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Companion.Empty) {
            val coroutine = ComposeCoroutine(context, fabValue)
            composer.updateRememberedValue(coroutine)
        }
    }

    fun rememberCoroutine1(key1: Any?, fabValue: (Any?, Any?) -> Any?, composer: Composer) {
        val context: CoroutineContext = composer.applyCoroutineContext()
        val invalid = composer.changed(key1)
        val remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Companion.Empty) {
            val coroutine = ComposeCoroutine(context, fabValue)
            composer.updateRememberedValue(coroutine)
        }
    }

    fun rememberScope(emptyContext: EmptyCoroutineContext, composer: Composer): CompositionScope {
        val jobKey = JobHandle.Key
        val context: CoroutineContext = composer.applyCoroutineContext()
        val parentJob = context[jobKey]
        // Later context elements win on a matching key, so the ChildJob built from parentJob
        // replaces the composer's job in the new scope's context.
        return ScopeFactory.create(context + ChildJob(parentJob) + emptyContext)
    }
}
