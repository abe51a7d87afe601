/*
 * Callable that handles unsent crash reports according to a data-collection flag. When the flag is
 * false, it deletes the stored report files and all reports, completes reportsHandled and returns
 * an already-completed task. When it is true, it completes the permission gate and chains
 * SendReportsContinuation onto the source task on the worker's executor.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ReportSendCallable implements Callable {
    public final UnsentReportsContinuation continuation;
    public final Boolean dataCollectionEnabled;

    public ReportSendCallable(UnsentReportsContinuation continuation, Boolean dataCollectionEnabled) {
        this.continuation = continuation;
        this.dataCollectionEnabled = dataCollectionEnabled;
    }

    @Override
    public final Object call() {
        Boolean enabled = this.dataCollectionEnabled;
        // Unboxing throws NullPointerException if the flag is null.
        boolean send = enabled;
        UnsentReportsContinuation continuation = this.continuation;
        Task task;
        if (!send) {
            Log.isLoggable("FirebaseCrashlytics", 2);
            CrashReportController controller = continuation.controller;
            ReportFileFilter filter = CrashReportController.reportFilter;
            // orEmpty turns a null listFiles result, which occurs when the directory cannot be
            // listed, into an empty array before deleting.
            CrashReportController.deleteFiles(FileArrays.orEmpty(controller.fileStore.reportsDir.listFiles(filter)));
            controller.reportManager.deleteAllReports();
            // trySetResult does not throw if reportsHandled was already completed.
            controller.reportsHandled.trySetResult(null);
            task = Tasks.forResult(null);
        } else {
            Log.isLoggable("FirebaseCrashlytics", 3);
            boolean granted = enabled;
            DataCollectionGate gate = continuation.controller.dataCollection;
            if (!granted) {
                gate.getClass();
                throw new IllegalStateException("An invalid data collection token was used.");
            }

            // Completing this source lets anything waiting on the permission gate go ahead.
            gate.permissionGranted.trySetResult(null);
            Executor executor = continuation.controller.worker.executor;
            SendReportsContinuation sendReports = new SendReportsContinuation(this, executor);
            // onSuccessTask runs sendReports only when the source task succeeds; the returned task
            // follows the task that sendReports produces.
            task = continuation.source.onSuccessTask(executor, sendReports);
        }

        return task;
    }
}
