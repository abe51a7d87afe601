/*
 * Holds the root scope, created for the given container when the object is built, and records the
 * root qualifier in qualifiers. The companion's root qualifier is named "_root_".
 */
package unnamed

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.scope.Scope

internal class ScopeRegistry(_koin: KoinContainer) {
    val qualifiers = HashSet<ScopeQualifier>()
    val rootScope : Scope =
        Scope(ScopeRegistry.rootScopeQualifier, _koin)

    init {
        val scopes = ConcurrentHashMap<String, Scope>()
        qualifiers.add(ScopeRegistry.rootScopeQualifier)
        scopes["_root_"] = rootScope
    }

    companion object{
        val rootScopeQualifier = QualifierType("_root_")
    }
}
