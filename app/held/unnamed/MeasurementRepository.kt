/*
 * Defines suspending access to the Android ad-services measurement API, plus an implementation
 * backed by the platform MeasurementManager. Each override wraps one callback-style manager call
 * in suspendCancellableCoroutine and hands the continuation to a ContinuationOutcomeReceiver as
 * the callback, so the suspend function returns only once that continuation is resumed. Deletion
 * and web requests are first turned into platform request objects by their converters; URIs and
 * input events pass through unchanged.
 */
package unnamed

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.view.InputEvent

import kotlinx.coroutines.suspendCancellableCoroutine

abstract class MeasurementRepository {

    abstract suspend fun deleteRegistrations(deletionRequest: RegistrationDeletion)

    abstract suspend fun getMeasurementApiStatus(): Int

    abstract suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?)

    abstract suspend fun registerTrigger(trigger: Uri)

    abstract suspend fun registerWebSource(request: WebSourceRequest)

    abstract suspend fun registerWebTrigger(request: WebTriggerRequest)

    internal class MeasurementManagerImpl(private val mMeasurementManager: MeasurementManager) : MeasurementRepository() {

        // Secondary constructor that obtains the manager from the context as a system service, so
        // callers need not build one themselves.
        constructor(context: Context) : this(
            context.getSystemService(MeasurementManager::class.java)
        )

        override suspend fun deleteRegistrations(deletionRequest: RegistrationDeletion) {
            // Typed Any? because the outcome value is discarded; the call only waits for
            // completion.
            suspendCancellableCoroutine<Any?> { continuation ->
                mMeasurementManager.deleteRegistrations(
                    DeletionRequestConverter.convert(deletionRequest),
                    MeasurementExecutor(),
                    ContinuationOutcomeReceiver(continuation),
                )
            }
        }

        // The only call whose result is returned: the Int the continuation is resumed with.
        override suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { continuation ->
            mMeasurementManager.getMeasurementApiStatus(
                MeasurementExecutor(),
                ContinuationOutcomeReceiver(continuation),
            )
        }

        // inputEvent may be null; this call alone uses RegisterSourceExecutor(0) in place of a new
        // MeasurementExecutor.
        override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine<Any?> { continuation ->
                mMeasurementManager.registerSource(
                    attributionSource,
                    inputEvent,
                    RegisterSourceExecutor(0),
                    ContinuationOutcomeReceiver(continuation),
                )
            }
        }

        override suspend fun registerTrigger(trigger: Uri) {
            suspendCancellableCoroutine<Any?> { continuation ->
                mMeasurementManager.registerTrigger(
                    trigger,
                    MeasurementExecutor(),
                    ContinuationOutcomeReceiver(continuation),
                )
            }
        }

        // Web source and web trigger requests go through their own converters before the platform
        // call, just as deletion does.
        override suspend fun registerWebSource(request: WebSourceRequest) {
            suspendCancellableCoroutine<Any?> { continuation ->
                mMeasurementManager.registerWebSource(
                    WebSourceRequestConverter.convert(request),
                    MeasurementExecutor(),
                    ContinuationOutcomeReceiver(continuation),
                )
            }
        }

        override suspend fun registerWebTrigger(request: WebTriggerRequest) {
            suspendCancellableCoroutine<Any?> { continuation ->
                mMeasurementManager.registerWebTrigger(
                    WebTriggerRequestConverter.convert(request),
                    MeasurementExecutor(),
                    ContinuationOutcomeReceiver(continuation),
                )
            }
        }
    }
}
