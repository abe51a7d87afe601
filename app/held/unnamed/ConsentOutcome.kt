/*
 * Outcomes where accept and dismiss each wrap a timeout outcome holding milliseconds.
 */
package unnamed

sealed interface ConsentOutcome : Outcome {
  class AcceptOutcome(val payload: TimeoutOutcome) : ConsentOutcome
  class DismissOutcome(val payload: TimeoutOutcome) : ConsentOutcome
  class TimeoutOutcome(val timeoutMillis: Long) : ConsentOutcome
}
