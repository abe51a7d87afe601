/*
 * Switches to the ConfigDefaults.defaultSpacing context and runs EnvelopeLookup.lookup there,
 * using the new scope as lookup's receiver.
 */
package unnamed

import com.liveramp.ats.model.LRIdentifierData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class GetEnvelopeCoroutine(val identifierData: LRIdentifierData) {
    suspend operator fun CoroutineScope.invoke() = withContext(ConfigDefaults.defaultSpacing) {
        with(EnvelopeLookup(identifierData)) {
            lookup()
        }
    }
}
