/*
 * Pairs a work spec id with its progress data.
 */
package unnamed

class WorkProgress(val workSpecId: String,
                   val progress: androidx.work.Data) {
}
