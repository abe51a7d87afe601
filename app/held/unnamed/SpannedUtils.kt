/*
 * Small helpers: a value supplier forwarding one measurement call, a recursive module gatherer, a
 * span-presence test and a duplicate-definition thrower.
 */
package unnamed

import android.text.Spanned
import com.google.android.gms.internal.measurement.zzmz
import org.koin.core.error.DefinitionOverrideException

class MeasurementValueSupplier : ValueSupplier {
    override fun zza(): Any? = zzmz.zzaw()
}

// Adds every module and, recursively, the modules it includes
fun collectAll(modules: List<DependencyModule>, out: LinkedHashSet<DependencyModule>) {
    for (module in modules) {
        out.add(module)
        // Depth-first order; the linked set keeps first insertion order and ignores repeated
        // modules.
        collectAll(module.includedModules, out)
    }
}

fun Spanned.hasSpanOfType(spanClass: Class<*>): Boolean =
    nextSpanTransition(-1, length, spanClass) != length

fun throwDuplicateDefinition(
    mapping: String,
    factory: InstanceFactory<*>
): Nothing {
    throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
}
