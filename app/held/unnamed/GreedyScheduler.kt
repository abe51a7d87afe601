/*
 * Schedules work specs when running in the default process. An enqueued spec whose trigger time is
 * still ahead is posted to the delay scheduler, and due work without constraints is started at
 * once through a start/stop token. Due work with constraints gets a constraint-tracking job, whose
 * accept callback starts or stops it. cancelWork and onExecuted undo these tokens, delayed
 * runnables and jobs. attempts and activeJobs are guarded by lock, and tracker records which work
 * generations already hold a token, so the same generation is not started twice.
 */
package unnamed

import android.content.Context
import android.text.TextUtils

/**
 * A scheduler that schedules all eligible work as soon as it can run.
 */
public class GreedyScheduler(
    context: Context,
    val configuration: androidx.work.a,
    trackers: ConstraintTrackers,
    val listenerRegistrar: ListenerRegistrar,
    workStarter: DefaultWorkStopper,
    val idGenerator: TaskExecutor,
) : Scheduler, ConstraintsCallback, ExecutionListener {

    val context: Context
    val workStarter: WorkStopper
    val constraintsController: ConstraintsTracker
    val delayScheduler: DelayScheduler?
    val tokenProcessor: DelayedTokenRunner

    /** Whether this scheduler has registered itself as an execution listener. */
    var registered = false

    /**
     * Resolved on the first schedule or cancelWork call to whether this is the default process;
     * null means it has not been checked yet.
     */
    var enabled: Boolean? = null

    /** First recorded attempt of each work generation, used to space out repeated retries. */
    val attempts: MutableMap<WorkGenerationId, DelayRecord>

    /** Constraint tracking jobs of the work generations being tracked. */
    val activeJobs: MutableMap<WorkGenerationId, Job>

    /**
     * Monitor guarding attempts and activeJobs, which are read and changed from schedule and
     * onExecuted.
     */
    val lock: Any

    /**
     * Maps work generation ids to start/stop tokens; contains is checked before a token is
     * created, which prevents double starts.
     */
    val tracker: WorkStore

    class DelayRecord {
        val runCount: Int // run attempt count when first recorded
        val startTime: Long // time when first recorded

        constructor(runCount: Int, startTime: Long) {
            this.runCount = runCount
            this.startTime = startTime
        }
    }

    init {
        this.context = context
        this.workStarter = workStarter
        this.tracker = WorkStore()
        this.lock = Object()
        this.activeJobs = HashMap()
        this.attempts = HashMap()
        this.delayScheduler = DelayScheduler(this, configuration.f, configuration.c)
        this.tokenProcessor = DelayedTokenRunner(configuration.f, workStarter)
        this.constraintsController = ConstraintsTracker(trackers)
    }

    override fun hasPendingWork(): Boolean {
        return false
    }

    /**
     * Enqueues work with the given [WorkSpec] to run.
     */
    override fun schedule(vararg workSpecs: WorkSpec) {
        // Checked once and cached; later calls reuse the stored answer.
        if (this.enabled == null) {
            this.enabled = ProcessUtils.isDefaultProcess(
                this.context,
                this.configuration
            )
        }
        if (this.enabled!!) {
            if (!this.registered) {
                // Register as an execution listener on first use.
                this.listenerRegistrar.addExecutionListener(this)
                this.registered = true
            }

            val eligibleWorkSpecs: MutableSet<WorkSpec> = HashSet()
            val eligibleIds: MutableSet<String> = HashSet()
            for (spec: WorkSpec in workSpecs) {
                // A spec whose generation already holds a token is skipped entirely, so scheduling
                // running work again does nothing.
                if (!this.tracker.contains(toRect(spec))) {
                    val expectedEnd: Long
                    synchronized((this.lock)) {
                        val workGenerationId: WorkGenerationId = toRect(spec)
                        var record: DelayRecord? = this.attempts.get(workGenerationId)
                        if (record == null) {
                            val runCount: Int = spec.runAttemptCount
                            val currentTime: Long = System.currentTimeMillis()
                            record = DelayRecord(runCount, currentTime)
                            this.attempts.put(workGenerationId, record)
                        }
                        // The first five attempts after the record add no delay, and each later
                        // attempt moves the earliest start 30 s further from the record's time.
                        // For example, a spec recorded at runAttemptCount 2 and time T that now
                        // has count 9 gives max(9-2-5, 0) = 2, so expectedEnd = T + 60000.
                        val currentAttempt: Int = (spec.runAttemptCount - record.runCount - 5).coerceAtLeast(
                            0,
                        )
                        expectedEnd =
                            record.startTime + currentAttempt * 30000L
                    }
                    val nextRunTime = spec.calculateNextRunTime()
                    // The trigger time is the later of the retry spacing end and the spec's own
                    // next run time.
                    val triggerAt = Math.max(expectedEnd, nextRunTime)
                    val now = System.currentTimeMillis()

                    // Only enqueued work is scheduled.
                    if (spec.state === WorkInfo.State.ENQUEUED) {
                        if (now < triggerAt) {
                            // Future work
                            if (this.delayScheduler != null) {
                                // A runnable already posted for this id is cancelled first, so
                                // each spec has at most one pending delayed runnable.
                                val runnable: Runnable? = this.delayScheduler.runnables.remove(spec.id)
                                if (runnable != null) {
                                    this.delayScheduler.scheduler.cancel(runnable)
                                }
                                val delayedRunnable = DelayedWorkRunnable(this.delayScheduler, spec)
                                this.delayScheduler.runnables.put(spec.id, delayedRunnable)
                                // The delay is measured against the delay scheduler's own clock,
                                // not against now.
                                this.delayScheduler.scheduler.scheduleWithDelay(
                                    delayedRunnable,
                                    triggerAt - this.delayScheduler.clock.currentTimeMillis(),
                                )
                            }
                        } else {
                            // Ignore spec if it requires device idle or not low battery.
                            if (spec.hasConstraints()) {
                                // Constrained specs needing device idle or battery-not-low are
                                // never tracked here. Other constrained specs go to constraint
                                // tracking below.
                                if (spec.constraints.requiresDeviceIdle()) {
                                    Logger.get()
                                    spec.toString()
                                } else if (spec.constraints.requiresBatteryNotLow()) {
                                    Logger.get()
                                    spec.toString()
                                } else {
                                    // Collected here and given tracking jobs under the lock after
                                    // the loop.
                                    eligibleWorkSpecs.add(spec)
                                    eligibleIds.add(spec.id)
                                }
                            } else if (!this.tracker.contains(toRect(spec))) {
                                Logger.get()
                                // Due work without constraints gets a token that is registered
                                // with tokenProcessor before the work is started.
                                val newWorkToken: StartStopToken =
                                    this.tracker.getOrCreate(toRect(spec))
                                this.tokenProcessor.schedule(newWorkToken)
                                this.workStarter.startWorkDefault(newWorkToken)
                            }
                        }
                    }
                }
            }
            synchronized((this.lock)) {
                // Only generations without a job get one, so a generation repeated within a call
                // or across calls ends up with a single tracking job.
                if (eligibleWorkSpecs.isNotEmpty()) {
                    TextUtils.join(",", eligibleIds)
                    Logger.get()
                    for (spec: WorkSpec in eligibleWorkSpecs) {
                        val id: WorkGenerationId = toRect(spec)
                        if (!this.activeJobs.containsKey(id)) {
                            // Passes this scheduler as the callback, so constraint changes for the
                            // spec arrive in accept on the task executor's dispatcher.
                            val job = trackConstraints(
                                this.constraintsController,
                                spec,
                                this.idGenerator.dispatcher(),
                                this,
                            )
                            this.activeJobs.put(id, job)
                        }
                    }
                }
            }
        } else {
            Logger.get()
        }
    }

    /**
     * Cancels work with the given id.
     */
    override fun cancelWork(workId: String) {
        if (this.enabled == null) {
            this.enabled = ProcessUtils.isDefaultProcess(
                this.context,
                this.configuration
            )
        }
        // A scheduler that is not running in the default process returns here, before it registers
        // as a listener or cancels anything.
        if (!this.enabled!!) {
            Logger.get()
            return
        }
        if (!this.registered) {
            // Register as an execution listener on first use.
            this.listenerRegistrar.addExecutionListener(this)
            this.registered = true
        }
        Logger.get()
        // The pending delayed runnable is removed first, so it cannot start the work after it has
        // been cancelled.
        if (this.delayScheduler != null) {
            val runnable: Runnable? = this.delayScheduler.runnables.remove(workId)
            if (runnable != null) {
                this.delayScheduler.scheduler.cancel(runnable)
            }
        }
        val runnables: List<StartStopToken>
        runnables = this.tracker.removeAllByWorkSpecId(workId)

        // Each token the tracker returns for the id is withdrawn from tokenProcessor and then
        // stopped.
        for (runnable: StartStopToken in runnables) {
            this.tokenProcessor.cancel(runnable)
            this.workStarter.stopWork(runnable)
        }
    }

    /**
     * Releases the token and the tracking job of a finished generation. When needsReschedule is
     * true the attempts record is kept, so retry spacing keeps counting from the first record.
     */
    override fun onExecuted(workId: WorkGenerationId, needsReschedule: Boolean) {
        val origin: StartStopToken? = this.tracker.remove(workId)
        if (origin != null) {
            this.tokenProcessor.cancel(origin)
        }
        val toCancel: Job?
        synchronized((this.lock)) {
            // The job is removed under the lock but cancelled outside it, which keeps the locked
            // section short.
            toCancel = this.activeJobs.remove(workId)
        }
        if (toCancel != null) {
            Logger.get()
            workId.toString()
            toCancel.cancel(null)
        }
        if (!needsReschedule) {
            synchronized((this.lock)) {
                this.attempts.remove(workId)
            }
        }
    }

    override fun accept(spec: WorkSpec, state: ConstraintsState) {
        val id: WorkGenerationId = toRect(spec)
        // A Met state starts the work only if the generation has no token yet, so repeated Met
        // reports do not start it twice. Any other state is treated as NotMet: the token is
        // removed and the work is stopped with that state's reason.
        if (state is ConstraintsState.Met) {
            if (!this.tracker.contains(id)) {
                Logger.get()
                id.toString()
                val token: StartStopToken = this.tracker.getOrCreate(id)
                this.tokenProcessor.schedule(token)
                this.workStarter.startWorkDefault(token)
            }
        } else {
            Logger.get()
            id.toString()
            val token: StartStopToken? = this.tracker.remove(id)
            if (token != null) {
                this.tokenProcessor.cancel(token)
                val reason = (state as ConstraintsState.NotMet).stopReason()
                this.workStarter.stopWorkWithReason(token, reason)
            }
        }
    }

    companion object {
        init {
            Logger.tagWithPrefix("GreedyScheduler")
        }
    }
}
