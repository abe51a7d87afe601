/*
 * Holds one match event with its GraphQL type name and one slot per event kind. `periodEvent` is
 * required and the other slots are nullable. `equals`, `hashCode` and `toString` are written out
 * by hand over all seven fields, so they behave like a data class.
 */
package unnamed

class MatchEventsUnion(
  val typeName: String,
  override val goalEvent: EventRecord.GoalEvent?,
  override val substitutionEvent: EventRecord.SubstitutionEvent?,
  val periodEvent: EventRecord.PeriodEvent,
  override val cardEvent: EventRecord.CardEvent?,
  override val missedPenaltyGoalEvent: EventRecord.MissedPenaltyGoalEvent?,
  val varEvent: EventRecord.VarEvent?,
) : EventRecord {

  /**
   * Compares fields in declaration order and returns false at the first mismatch. Two nullable
   * fields match when both are null.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is MatchEventsUnion) {
      return false
    }
    if (typeName != other.typeName) {
      return false
    }
    if (goalEvent != other.goalEvent) {
      return false
    }
    if (substitutionEvent != other.substitutionEvent) {
      return false
    }
    if (periodEvent != other.periodEvent) {
      return false
    }
    if (cardEvent != other.cardEvent) {
      return false
    }
    if (missedPenaltyGoalEvent != other.missedPenaltyGoalEvent) {
      return false
    }
    if (varEvent != other.varEvent) {
      return false
    }
    return true
  }

  /**
   * Multiplies by 31 at each step and counts each null field as 0. With only `typeName` hash h and
   * `periodEvent` hash p set, the result is 31⁶·h + 31³·p.
   */
  public override fun hashCode(): Int {
    var result = typeName.hashCode()
    result = 31 * result + (goalEvent?.hashCode() ?: 0)
    result = 31 * result + (substitutionEvent?.hashCode() ?: 0)
    result = 31 * result + periodEvent.hashCode()
    result = 31 * result + (cardEvent?.hashCode() ?: 0)
    result = 31 * result + (missedPenaltyGoalEvent?.hashCode() ?: 0)
    result = 31 * result + (varEvent?.hashCode() ?: 0)
    return result
  }

  /**
   * The label and field names printed here differ from this class's Kotlin names, so logs show the
   * GraphQL fragment spelling.
   */
  public override fun toString(): String =
      "MatchPeriodEventMatchEventsUnionFragment(__typename=$typeName, onMatchGoalEvent=$goalEvent, onMatchSubstitutionEvent=$substitutionEvent, onMatchPeriodEvent=${periodEvent
          }, onMatchCardEvent=$cardEvent, onMatchMissedPenaltyGoalEvent=$missedPenaltyGoalEvent, onMatchVarEvent=$varEvent)"
}
