/*
 * Converts each rollout assignment into an entry and stores the list in the user metadata. Only
 * when the update returns true does it submit a task on the metadata's worker to persist the
 * updated assignments.
 */
package unnamed

import android.util.Log

class RolloutsStateListener(
  private val userMetadata: UserMetadata
) : RolloutsStateHandler {
  public override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
    val metadata: UserMetadata = this.userMetadata
    val assignments = rolloutsState.rolloutAssignments
    val list = assignments.map { assignment ->
      RolloutAssignmentEntry.create(
        assignment.getRolloutId(),
        assignment.getParameterKey(),
        assignment.getParameterValue(),
        assignment.getVariantId(),
        assignment.getTemplateVersion()
      )
    }

    val assignmentList = metadata.rolloutAssignmentList
    // Locking the list keeps the update and the getAll snapshot together, so the persisted list
    // matches this update.
    synchronized(assignmentList) {
      if (metadata.rolloutAssignmentList.update(list)) {
        val updated = metadata.rolloutAssignmentList.getAll()
        metadata.worker.submit(PersistRolloutsTask(metadata, updated))
      }
    }
    Log.isLoggable("FirebaseCrashlytics", 3)
  }
}
