/*
 * Turns the system default locale list into ResolvedLocales and keeps the last result, rebuilding
 * it only when the default list changes. All cache reads and writes happen under one lock.
 */
package unnamed

import android.os.LocaleList

internal class LocaleListCache {
    private var lastLocales: LocaleList? = null
    private var cachedLocaleList: ResolvedLocales? = null

    private val lock = SynchronizedObject()

    fun resolveLocales(): ResolvedLocales {
        val currentLocales = LocaleList.getDefault()
        return synchronized(lock) {
            val cached = cachedLocaleList
            // The comparison is by identity, so a new LocaleList object that is equal to the old
            // one still causes a rebuild.
            if (cached != null && currentLocales === lastLocales) {
                return@synchronized cached
            }
            val list = List(currentLocales.size()) { index ->
                ResolvedLocale(
                    locale =
                    currentLocales.get(index)
                )
            }
            return@synchronized ResolvedLocales(list).also {
                lastLocales = currentLocales
                cachedLocaleList = it
            }
        }
    }
}
