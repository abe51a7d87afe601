/*
 * Converts Play services statuses into exceptions and builds stack frames for suspended
 * coroutines. getStackTraceElement reads the continuation's DebugMetadata and its label field to
 * find the current source line. It prefixes the class with a JVM module name when reflection on
 * the module API works. Those reflective methods are looked up once and kept in
 * ModuleNameResolver, which holds a fallback marker when the lookup failed.
 */
package unnamed

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status

object CoroutineUtils {
    @JvmStatic
    fun toApiException(status: Status): ApiException {
        // A non-null resolution yields the resolvable subtype, so a caller can catch it and start
        // the resolution.
        return if (status.resolution != null) ResolvableApiException(status)
        else ApiException(status)
    }

    @JvmStatic
    fun getStackTraceElement(continuation: BaseContinuationImpl): StackTraceElement? {
        // Without the annotation there is no source information, so no frame is built.
        val meta = continuation.javaClass.getAnnotation(DebugMetadata::class.java) ?: return null
        val version = meta.v
        // Only version 1 is understood; a newer one throws rather than misread the arrays.
        if (version > 1) {
            throw IllegalStateException(
                "Debug metadata version mismatch. Expected: 1, got $version. Please update the Kotlin standard library.")
        }
        var lineNumber = -1
        var index = -1
        try {
            val field = continuation.javaClass.getDeclaredField("label")
            field.isAccessible = true
            // label minus one indexes the line table, e.g. label 3 reads meta.l[2]; a missing or
            // unreadable field leaves -1 and the line unknown.
            index = (field.get(continuation) as? Int ?: 0) - 1
        } catch (ignored: Exception) {}
        if (index >= 0) {
            lineNumber = meta.l[index]
        }

        val fallback = ModuleNameResolver.unsupported
        var cached = ModuleNameResolver.cache
        // On failure the fallback marker is cached so later calls skip the lookup.
        if (cached == null) {
            try {
                val getModuleMethod = Class::class.java.getDeclaredMethod("getModule")
                val getDescriptorMethod = continuation.javaClass.classLoader
                    .loadClass("java.lang.Module")
                    .getDeclaredMethod("getDescriptor")
                val getNameMethod = continuation.javaClass.classLoader
                    .loadClass("java.lang.module.ModuleDescriptor")
                    .getDeclaredMethod("name")
                cached = ModuleNameResolver.Cache(getModuleMethod, getDescriptorMethod, getNameMethod)
                ModuleNameResolver.cache = cached
            } catch (ignored: Exception) {
                ModuleNameResolver.cache = fallback
                cached = fallback
            }
        }

        val refs = cached
        val moduleName = if (refs != null && refs !== fallback) {
            val module = refs.getModuleMethod?.invoke(continuation.javaClass)
            val descriptor = module?.let { refs.getDescriptorMethod?.invoke(it) }
            val name = descriptor?.let { refs.nameMethod?.invoke(it) }
            name as? String
        } else null

        // e.g. module "app" and class "a.B" give "app/a.B"; without a module name the bare class
        // is used.
        val declaringClass = if (moduleName == null) meta.c else "$moduleName/${meta.c}"
        return StackTraceElement(declaringClass, meta.m, meta.f, lineNumber)
    }
}
