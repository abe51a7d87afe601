/*
 * Lazily builds one DataStore per delegate instance the first time the property is read, and
 * returns that same store on every later read.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlin.reflect.KProperty

class DataStoreDelegate(
    val name: String,
    private val serializer: CorruptionHandler<PreferenceStore>?,
    private val produceMigrations: (Context) -> List<ValueSource<PreferenceStore>>,
    private val scope: CoroutineScope
) : ConfigResolver<Context, DataStore<PreferenceStore>> {

    @Volatile
    private var instance: DataStore<PreferenceStore>? = null

    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<PreferenceStore> {
        // This is the fast path: the @Volatile field lets a thread see a store already published
        // by another thread without taking the lock.
        val cached = instance
        if (cached != null) return cached

        synchronized(lock) {
            // Checked again under the lock because another thread may have created the store
            // between the first check and acquiring the lock.
            if (instance == null) {
                // The store is built from the application context rather than thisRef itself.
                val appContext = thisRef.applicationContext
                instance = DataStoreFactory.create(
                    serializer,
                    produceMigrations(appContext),
                    scope,
                    StoreFileProducer(appContext, this)
                )
            }
            return instance!!
        }
    }
}
