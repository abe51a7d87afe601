/*
 * Pairs a default-value factory, which delegates to an external library call, with a suspend
 * helper that checks for cancellation and then yields the thread.
 */
package unnamed

import com.google.android.gms.internal.measurement.zzmz
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.yield
import kotlin.coroutines.coroutineContext

class CoroutineYielder : ValueProvider2 {

    override fun createDefaultValue() = zzmz.zzar()

    internal companion object {
        /**
         * 현재 코루틴이 활성 상태인지 확인한 뒤 [yield()][yield]를 호출합니다.
         */
        suspend inline fun yieldIfNeeded() {
            // Throws CancellationException at once if the job is cancelled, so a cancelled caller
            // stops here instead of reaching yield.
            coroutineContext.ensureActive()
            yield()
        }
    }
}
