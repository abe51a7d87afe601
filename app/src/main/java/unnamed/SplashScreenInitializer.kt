/*
 * Runs startup behind the splash screen. initialize either waits for config and CMP loading or
 * starts it in the background, then runs the other app initializers. A Suspender gate, exposed as
 * router, is disabled by setInitializationFinished when loading succeeds, fails, throws or times
 * out. The same call also cancels the timeout countdown. Every outcome except success is logged as
 * a non-fatal error.
 */
package unnamed

import android.app.Application
import com.nornera.mobile.kmm.core.common.logger.exception.FcNonFatalException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

internal class SplashScreenInitializer(
    val configRepository: ConfigInitializer,
    val cmpRepository: ScreenController,
    private val consentRepository: Dismissible2,
    private val consentState: StateHolder13,
    val timeoutProvider: Suspender,
    scope: AppCoroutineScope,
    private val logger: ErrorHandler,
    val analytics: AnalyticsLogger,
    private val initializers: ItemsAndLogger
) : AppInitializer3 {
    private val scope: CoroutineScope = scope
    /**
     * Disabled only through setInitializationFinished; callers that wait on router depend on that.
     */
    private val initializationGate = Suspender()
    override val router: Suspender
        get() = initializationGate
    /**
     * Set when loading starts, and cancelled and cleared when initialization finishes.
     */
    var timeoutJob: Job? = null

    /**
     * These handlers take the initializer as a parameter rather than using this; callers here
     * always pass this instance.
     */
    fun startInitialization(initializer: SplashScreenInitializer) {
        initializer.scope.launch {
            SplashInitializerCoroutine(this, initializer)()
        }
    }

    fun finishInitialization(initializer: SplashScreenInitializer) {
        initializer.setInitializationFinished()
    }

    fun getConsentState(initializer: SplashScreenInitializer): StateHolder13 {
        return initializer.consentState
    }

    /**
     * Finishes initialization before logging, so an exception never leaves the gate closed.
     */
    fun onInitializationError(initializer: SplashScreenInitializer, e: Exception) {
        initializer.setInitializationFinished()
        val exception = FcNonFatalException(
            error = ErrorCode.SplashScreenInitializationError,
            additionalMessage = "Splash initialization Exception thrown: " + e.message,
            cause = e
        )
        initializer.logger.onError(exception, false)
    }

    fun onInitializationFailure(
        initializer: SplashScreenInitializer,
        configResult: ConfigInitializer.InitResult,
        cmpResult: ScreenController.Result
    ) {
        initializer.setInitializationFinished()
        val exception = FcNonFatalException(
            error = ErrorCode.SplashScreenInitializationError,
            additionalMessage = "Splash initialization Failure: Config - " + configResult + ", CMP - " + cmpResult
        )
        initializer.logger.onError(exception, false)
    }

    fun onInitializationTimeout(initializer: SplashScreenInitializer) {
        initializer.setInitializationFinished()
        val exception = FcNonFatalException(
            error = ErrorCode.SplashScreenInitializationTimeout,
            additionalMessage = "Timeout reached after 15000"
        )
        initializer.logger.onError(exception, false)
    }

    /**
     * Starts the timeout countdown, then loads config and CMP in turn; the matching outcome handler
     * opens the gate and cancels the countdown.
     */
    suspend fun awaitInitializationResult(initializer: SplashScreenInitializer) = coroutineScope {
        // The countdown is launched inside coroutineScope, which does not return until this job
        // ends. Each outcome handler cancels it through setInitializationFinished, and that lets
        // this function return.
        initializer.timeoutJob = launch { initializer.timeoutCountdownCoroutine() }
        try {
            val configResult = initializer.configRepository.initializeBlocking()
            val cmpResult = initializer.cmpRepository.load()
            // Success needs config to be anything other than Failed and CMP to be Loaded. A config
            // that did not fail with CMP not Loaded still goes to the failure path.
            if (configResult != ConfigInitializer.InitResult.Failed && cmpResult == ScreenController.Result.Loaded) {
                finishInitialization(initializer)
            } else {
                onInitializationFailure(initializer, configResult, cmpResult)
            }
        } catch (e: Exception) {
            onInitializationError(initializer, e)
        }
    }

    override fun initialize(application: Application) {
        scope.launch {
            // Either wait for the initialization here or start it in the background,
            // then run the app initializers.
            when {
                // Waits for loading when consent was dismissed or the consent state is false.
                // Otherwise loading starts in the background, and the initializers below run
                // without waiting for it.
                consentRepository.isDismissed() || !consentState.state.value -> coroutineScope {
                    awaitInitializationResult(this@SplashScreenInitializer)
                }

                else -> startInitialization(this@SplashScreenInitializer)
            }
            // In the waiting branch this runs only after an outcome has finished initialization.
            initializers.items.forEach { it.initialize(application) }
        }
    }

    fun setInitializationFinished() {
        // runBlocking makes sure the gate is disabled before the timeout is cancelled, and it lets
        // this non-suspending method be called from plain code.
        runBlocking {
            initializationGate.disable()
        }
        timeoutJob?.cancel()
        // Clearing the job makes later calls skip the cancel, and the safe call handles the case
        // where no countdown was ever started.
        timeoutJob = null
    }
}
