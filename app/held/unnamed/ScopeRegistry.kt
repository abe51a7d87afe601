package unnamed

import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

internal class ScopeRegistry(_koin: KoinContainer) {
    val qualifiers = HashSet<ScopeQualifier>()
    val rootScope : Scope2 =
        Scope2(ScopeRegistry.rootScopeQualifier, _koin)

    init {
        val scopes = ConcurrentHashMap<String, Scope2>()
        // The root qualifier is added on construction, so qualifiers starts out containing it.
        qualifiers.add(ScopeRegistry.rootScopeQualifier)
        scopes["_root_"] = rootScope
    }

    companion object{
        val rootScopeQualifier = QualifierType("_root_")
    }
}
