/*
 * Converts a match event between its JSON object form and one of seven EventRecord classes, and
 * also holds small validation, grid-scoring and list helpers. readMatchEvent reads __typename,
 * fixes the branch and result class from that first value, may replace the name through a field
 * loop, then rewinds the shared reader once per fragment so that up to six fragment decoders each
 * parse the same object. writeMatchEvent mirrors it: it matches on the record's class, writes
 * __typename and then each present fragment in the same goal-to-var order the reader uses. The
 * reader position is the only state the decoding steps share, so every decode must come after its
 * own rewind. countLineRuns, the 0..1 range checks, the media URI test and the three-item
 * truncation keep nothing between calls, so their call order does not matter.
 */
package unnamed

import android.net.Uri
import android.provider.MediaStore
import kotlin.NoWhenBranchMatchedException
import com.apollographql.apollo3.api.Adapter

/**
 * Reads and writes the match event union as one flat JSON object: __typename plus the fields of
 * every fragment whose type condition matches. The remaining members are standalone helpers that
 * touch no JSON state.
 */
object MatchEventCodec : Adapter {
    
    /**
     * Throws IllegalStateException carrying message when condition is false, and returns normally
     * otherwise.
     */
    @JvmStatic
    fun checkState(message: String, condition: Boolean) {
        // The message argument is an eager String, so the caller builds it before the call even
        // when the check passes; only a false condition turns it into an exception.
        if (!condition) {
            throw IllegalStateException(message)
        }
    }
    
    // Penalty for runs of five or more equal cells along rows or columns.
    @JvmStatic
    fun countLineRuns(matrix: ByteMatrix, isHorizontal: Boolean): Int {
        // Sums the scores over every line of the chosen direction. For example, a horizontal pass
        // where row 0 holds a run of 6 and row 2 a run of 5 returns 4 + 3 = 7.
        var totalRunPenalty = 0
        // dim1 counts the lines (rows when horizontal, columns otherwise) and dim2 the cells along
        // each line. The grid is indexed grid[row][column], as the cell read below shows.
        val dim1 = if (isHorizontal) matrix.height else matrix.width
        // For a matrix 7 wide and 3 tall, a horizontal pass visits 3 lines of 7 cells and a
        // vertical pass 7 lines of 3 cells, so no vertical run can reach five in that matrix.
        val dim2 = if (isHorizontal) matrix.width else matrix.height
        
        // Each line is scored on its own. With zero lines the loop never runs and the method
        // returns 0.
        for (i in 0 until dim1) {
            // Starting at -1 makes the first cell open a new run. A first cell equal to -1 gives
            // the same result, since runLength goes from 0 to 1 either way.
            var runColor: Byte = -1
            // This starts at zero rather than one, so a line with no cells leaves runLength below
            // five and the end-of-line check adds nothing.
            var runLength = 0
            
            for (j in 0 until dim2) {
                // Swapping the indices lets one loop serve both directions: in the vertical pass i
                // stays fixed as a column while j walks down the rows.
                val cell = if (isHorizontal) matrix.grid[i][j] else matrix.grid[j][i]
                // Byte values compare by value, so any two cells holding the same number extend
                // the run, whatever that number is.
                if (cell == runColor) {
                    runLength++
                } else {
                    // A run is scored when it ends: 3 for five cells plus 1 per extra cell, so a
                    // run of 7 adds 3 + 2 = 5. Runs of four or fewer add nothing.
                    if (runLength >= 5) {
                        // The score grows linearly with length: runs of 5, 6 and 10 add 3, 4 and
                        // 8.
                        totalRunPenalty += 3 + (runLength - 5)
                    }
                    // The differing cell becomes the new run's color and already counts as its
                    // first cell, which is why runLength is reset to 1 and not 0.
                    runColor = cell
                    runLength = 1
                }
            }
            // The last run of a line never meets a differing cell, so it is scored here; without
            // this, a run touching the edge would be lost. Runs never carry over into the next
            // line.
            if (runLength >= 5) {
                // For example, a line of eight equal cells never takes the else branch, so nothing
                // is added inside the loop and this check adds 3 + 3 = 6.
                totalRunPenalty += 3 + (runLength - 5)
            }
        }
        // Only one direction is scored per call, so a total over rows and columns needs two calls,
        // one with each flag value.
        return totalRunPenalty
    }
    
    /**
     * Decodes one event object. __typename must be read first, because it selects both the result
     * class and the fragments to decode. Each fragment adapter reads from the object start, so the
     * reader is rewound before every one. A missing rewind would make an adapter start where the
     * previous one stopped. Unknown typenames fall to the last branch, where every fragment is
     * optional.
     */
    @JvmStatic
    fun readMatchEvent(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EventRecord {
        // readTypeName consumes the __typename field. This first value alone picks the branch
        // below and, with it, the class of the returned record.
        var typename = GraphQlTypeNames.readTypeName(reader)
        // Matching uses exact, case-sensitive strings, so any name not listed here, including a
        // differently cased one, goes to the last branch.
        return when (typename) {
            "MatchSubstitutionEvent" -> {
                // Consumes fields as long as selectName matches index 0, and each time replaces
                // typename. Every type check below uses the latest value.
                while (reader.selectName(MatchSubstitutionEventAdapter.typenameFields) == 0) {
                    // The cast needs a non-null String, so a null or non-string __typename value
                    // throws instead of yielding null. For example, if the branch key was
                    // MatchSubstitutionEvent and this loop reads MatchGoalEvent, the result is
                    // still a MatchSubstitutionEvent, but its typeName becomes MatchGoalEvent.
                    typename = Adapters.StringAdapter.read(reader, customScalarAdapters) as String
                }
                // The field is declared nullable with a null start, so it is filled only when the
                // check below passes; the constructor at the end accepts the null.
                var goalEvent: EventRecord_GoalEvent? = null
                // A fragment is decoded only when evaluateInContext holds for the typename read
                // above, using the default adapter's disabled keys. Otherwise its field stays
                // null.
                if (TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchGoalEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    // Rewinding here undoes the fields the typename loop consumed, so the goal
                    // decoder sees the object from its first field.
                    reader.rewind()
                    // No exception is caught anywhere in readMatchEvent, so a failure inside any
                    // fragment decoder, this one included, propagates to the caller and no partial
                    // record is returned.
                    goalEvent = GoalEventCodec.decode(reader, customScalarAdapters)
                }
                
                // The substitution fragment is always decoded in this branch, so substitutionEvent
                // is never null here.
                reader.rewind()
                // The value is stored under this name but passed to the constructor as
                // substitutionEvent. It is the fragment that writeMatchEvent writes without a
                // check for this class.
                val matchFilterJsonAdapterData = MatchFilterJsonAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                
                var periodEvent: EventRecord_PeriodEvent? = null
                // Every fragment check passes the same four arguments: the condition for one type
                // name, the default adapter's disabled keys, the current typename and the default
                // adapter itself.
                if (TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchPeriodEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    // Without this rewind, readType would carry on after the substitution fields
                    // just consumed instead of starting at the object's beginning.
                    reader.rewind()
                    // The period fragment is read with TypeSerializer.readType, which takes only
                    // the reader. No branch passes customScalarAdapters to it.
                    periodEvent = TypeSerializer.readType(reader)
                }
                
                var cardEvent: EventRecord_CardEvent? = null
                if (TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchCardEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    // EventCodec.deserialize decodes the card fragment. Its output counterpart is
                    // EventCodec.serialize in writeMatchEvent.
                    cardEvent = EventCodec.deserialize(reader, customScalarAdapters)
                }
                
                // From here on the branch uses if-expressions that yield null directly; the result
                // matches the var-and-assign pattern used for the earlier fragments.
                val missedPenaltyGoalEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchMissedPenaltyGoalEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    // EventAdapter.readEvent reads the missed-penalty fragment and pairs with
                    // EventAdapter.writeEvent on output.
                    EventAdapter.readEvent(reader, customScalarAdapters)
                } else null
                
                val varEvent = if (TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchVarEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    // When this fragment is decoded it is the last read in the branch, so the
                    // reader is left where this decoder stops; otherwise it stays where the last
                    // decoded fragment stopped.
                    EventJsonSerializer.decode(reader, customScalarAdapters)
                } else null
                
                // typeName holds the latest name from the loop, so writing this record back emits
                // that value as __typename, which need not be the name that chose the branch.
                MatchSubstitutionEvent(
                    typeName = typename,
                    goalEvent = goalEvent,
                    substitutionEvent = matchFilterJsonAdapterData,
                    periodEvent = periodEvent,
                    cardEvent = cardEvent,
                    missedPenaltyGoalEvent = missedPenaltyGoalEvent,
                    varEvent = varEvent
                )
            }
            
            "MatchVarEvent" -> {
                // This is the same typename loop as the substitution branch, using this type's
                // field list.
                while (reader.selectName(MatchVarEventAdapter.typenameFields) == 0) {
                    // In this branch the var fragment has no type check at all: it is decoded
                    // inside the constructor call whatever the other checks return.
                    typename = Adapters.StringAdapter.read(reader, customScalarAdapters) as String
                }
                
                // Each of the first five checks is independent. It depends only on typename and
                // the default adapter, never on whether an earlier fragment was decoded.
                val goalEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchGoalEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    GoalEventCodec.decode(reader, customScalarAdapters)
                } else null
                
                // Each fragment here is a val if-expression, so it is fixed once and cannot be
                // reassigned later in the branch.
                val substitutionEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchSubstitutionEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    MatchFilterJsonAdapter.fromJson(reader, customScalarAdapters)
                } else null
                
                val periodEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchPeriodEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    TypeSerializer.readType(reader)
                } else null
                
                val cardEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchCardEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    // Here the card decode is optional and depends on its type check, unlike the
                    // MatchCardEvent branch, where it always runs.
                    reader.rewind()
                    EventCodec.deserialize(reader, customScalarAdapters)
                } else null
                
                val missedPenaltyGoalEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchMissedPenaltyGoalEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    EventAdapter.readEvent(reader, customScalarAdapters)
                } else null
                
                // This rewind serves the varEvent decode inside the constructor call below. It has
                // to stay after the last conditional decode and before the constructor, because
                // arguments are evaluated in order and only the last one reads.
                reader.rewind()
                // MatchVarEvent is the only result built with a decode call among its constructor
                // arguments; the other branches decode every fragment into locals first.
                MatchVarEvent(
                    typeName = typename,
                    goalEvent = goalEvent,
                    substitutionEvent = substitutionEvent,
                    periodEvent = periodEvent,
                    cardEvent = cardEvent,
                    missedPenaltyGoalEvent = missedPenaltyGoalEvent,
                    varEvent = EventJsonSerializer.decode(reader, customScalarAdapters)
                )
            }
            
            "MatchGoalEvent" -> {
                // This is the same typename loop, using the goal type's field list.
                while (reader.selectName(MatchGoalEventAdapter.typenameFields) == 0) {
                    // For example, input starting with __typename MatchGoalEvent lands here. If
                    // selectName does not return 0 on the next call, the loop ends at once and
                    // typename stays MatchGoalEvent.
                    typename = Adapters.StringAdapter.read(reader, customScalarAdapters) as String
                }
                
                // The goal fragment is always decoded here and is never null; the other fragments
                // still depend on their type conditions.
                reader.rewind()
                // writeMatchEvent depends on this decode: its MatchGoalEvent case passes goalEvent
                // to GoalEventCodec.encode without a null check.
                val goalEvent = GoalEventCodec.decode(reader, customScalarAdapters)
                
                // All checks below run after the goal decode, but none reads its result; only
                // typename feeds them.
                val substitutionEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchSubstitutionEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    MatchFilterJsonAdapter.fromJson(reader, customScalarAdapters)
                } else null
                
                val periodEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchPeriodEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    TypeSerializer.readType(reader)
                } else null
                
                val cardEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchCardEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    EventCodec.deserialize(reader, customScalarAdapters)
                } else null
                
                val missedPenaltyGoalEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchMissedPenaltyGoalEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    EventAdapter.readEvent(reader, customScalarAdapters)
                } else null
                
                val varEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchVarEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    EventJsonSerializer.decode(reader, customScalarAdapters)
                } else null
                
                // Writing this record back produces __typename, then the goal fields, then
                // whichever optional fragments were decoded, in the same order as the decodes
                // above.
                MatchGoalEvent(
                    typeName = typename,
                    goalEvent = goalEvent,
                    substitutionEvent = substitutionEvent,
                    periodEvent = periodEvent,
                    cardEvent = cardEvent,
                    missedPenaltyGoalEvent = missedPenaltyGoalEvent,
                    varEvent = varEvent
                )
            }
            
            "MatchPeriodEvent" -> {
                // This is the same typename loop, using the period type's field list.
                while (reader.selectName(MatchPeriodEventAdapter.typenameFields) == 0) {
                    // Only a selectName result of 0, the first entry of the field list, keeps
                    // these loops going. Any other result ends the loop and leaves typename at its
                    // last value.
                    typename = Adapters.StringAdapter.read(reader, customScalarAdapters) as String
                }
                
                val goalEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchGoalEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    // Even in the period branch the goal fragment is still decoded when its check
                    // accepts the current typename, so one record can carry several fragments at
                    // once.
                    reader.rewind()
                    GoalEventCodec.decode(reader, customScalarAdapters)
                } else null
                
                val substitutionEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchSubstitutionEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    MatchFilterJsonAdapter.fromJson(reader, customScalarAdapters)
                } else null
                
                // The period fragment is read unconditionally. The result class is
                // MatchEventsUnion, whose periodEvent writeMatchEvent also writes without a null
                // check.
                reader.rewind()
                // This call does not consult typename, so the period fragment is read here even if
                // the loop above replaced the name with one whose check would fail.
                val periodEvent = TypeSerializer.readType(reader)
                
                val cardEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchCardEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    EventCodec.deserialize(reader, customScalarAdapters)
                } else null
                
                val missedPenaltyGoalEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchMissedPenaltyGoalEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    EventAdapter.readEvent(reader, customScalarAdapters)
                } else null
                
                val varEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchVarEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    EventJsonSerializer.decode(reader, customScalarAdapters)
                } else null
                
                // The record built here has the class MatchEventsUnion, not a class named after
                // the period type, so writeMatchEvent handles it in its MatchEventsUnion case.
                MatchEventsUnion(
                    typeName = typename,
                    goalEvent = goalEvent,
                    substitutionEvent = substitutionEvent,
                    periodEvent = periodEvent,
                    cardEvent = cardEvent,
                    missedPenaltyGoalEvent = missedPenaltyGoalEvent,
                    varEvent = varEvent
                )
            }
            
            "MatchCardEvent" -> {
                // This is the same typename loop, using the card type's field list.
                while (reader.selectName(MatchCardEventAdapter.typenameFields) == 0) {
                    typename = Adapters.StringAdapter.read(reader, customScalarAdapters) as String
                }
                
                // For a card event, the goal, substitution and period fragments are optional and
                // are decoded before the mandatory card fragment, which keeps the shared
                // goal-to-var order.
                val goalEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchGoalEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    GoalEventCodec.decode(reader, customScalarAdapters)
                } else null
                
                val substitutionEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchSubstitutionEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    MatchFilterJsonAdapter.fromJson(reader, customScalarAdapters)
                } else null
                
                val periodEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchPeriodEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    TypeSerializer.readType(reader)
                } else null
                
                // The card fragment is always decoded for this type.
                reader.rewind()
                val cardEvent = EventCodec.deserialize(reader, customScalarAdapters)
                
                val missedPenaltyGoalEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchMissedPenaltyGoalEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    EventAdapter.readEvent(reader, customScalarAdapters)
                } else null
                
                val varEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchVarEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    EventJsonSerializer.decode(reader, customScalarAdapters)
                } else null
                
                // The constructor arguments are named, so their order here has no effect; only the
                // decode order above moves the reader.
                MatchCardEvent(
                    typeName = typename,
                    goalEvent = goalEvent,
                    substitutionEvent = substitutionEvent,
                    periodEvent = periodEvent,
                    cardEvent = cardEvent,
                    missedPenaltyGoalEvent = missedPenaltyGoalEvent,
                    varEvent = varEvent
                )
            }
            
            "MatchMissedPenaltyGoalEvent" -> {
                // This is the same typename loop, using the missed-penalty type's field list.
                while (reader.selectName(MatchMissedPenaltyGoalEventAdapter.typenameFields) == 0) {
                    typename = Adapters.StringAdapter.read(reader, customScalarAdapters) as String
                }
                
                val goalEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchGoalEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    GoalEventCodec.decode(reader, customScalarAdapters)
                } else null
                
                val substitutionEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchSubstitutionEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    MatchFilterJsonAdapter.fromJson(reader, customScalarAdapters)
                } else null
                
                val periodEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchPeriodEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    TypeSerializer.readType(reader)
                } else null
                
                val cardEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchCardEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    EventCodec.deserialize(reader, customScalarAdapters)
                } else null
                
                // The missed-penalty fragment is always decoded for this type.
                reader.rewind()
                // EventAdapter.readEvent runs here whatever the typename, and its result becomes
                // onMissedPenaltyGoalEvent in the constructor below.
                val missedPenaltyGoalEvent = EventAdapter.readEvent(reader, customScalarAdapters)
                
                val varEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchVarEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    EventJsonSerializer.decode(reader, customScalarAdapters)
                } else null
                
                // This class uses typename and on-prefixed property names. writeMatchEvent reads
                // the same names.
                MatchMissedPenaltyGoalEvent(
                    typename = typename,
                    onGoalEvent = goalEvent,
                    onSubstitutionEvent = substitutionEvent,
                    onPeriodEvent = periodEvent,
                    onCardEvent = cardEvent,
                    onMissedPenaltyGoalEvent = missedPenaltyGoalEvent,
                    onVarEvent = varEvent
                )
            }
            
            else -> {
                // Any other typename lands here. Type conditions may still match some fragments,
                // and all six fragment fields may end up null.
                while (reader.selectName(OtherMatchEventAdapter.typenameFields) == 0) {
                    // The loop uses OtherMatchEventAdapter's field list, so only that list's first
                    // entry counts as a further typename field for unknown types.
                    typename = Adapters.StringAdapter.read(reader, customScalarAdapters) as String
                }
                
                val goalEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchGoalEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    // For an unknown typename each fragment is decoded only when its check accepts
                    // that name. When no check does, the reader is never rewound, and only the
                    // typename fields have been consumed.
                    GoalEventCodec.decode(reader, customScalarAdapters)
                } else null
                
                val substitutionEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchSubstitutionEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    MatchFilterJsonAdapter.fromJson(reader, customScalarAdapters)
                } else null
                
                val periodEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchPeriodEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    TypeSerializer.readType(reader)
                } else null
                
                val cardEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchCardEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    EventCodec.deserialize(reader, customScalarAdapters)
                } else null
                
                val missedPenaltyGoalEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchMissedPenaltyGoalEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    EventAdapter.readEvent(reader, customScalarAdapters)
                } else null
                
                val varEvent = if (
                    TypeConditions.evaluateInContext(
                        TypeConditions.typeCondition("MatchVarEvent"),
                        customScalarAdapters.defaultAdapter.disabledKeys,
                        typename,
                        customScalarAdapters.defaultAdapter
                    )
                ) {
                    reader.rewind()
                    EventJsonSerializer.decode(reader, customScalarAdapters)
                } else null
                
                // OtherMatchEvent is the only result whose six fragments can all be null; every
                // other class here has one fragment decoded without a check.
                OtherMatchEvent(
                    typename = typename,
                    goalEvent = goalEvent,
                    substitutionEvent = substitutionEvent,
                    periodEvent = periodEvent,
                    cardEvent = cardEvent,
                    missedPenaltyGoalEvent = missedPenaltyGoalEvent,
                    varEvent = varEvent
                )
            }
        }
    }
    
    /**
     * True only for content URIs whose authority equals MediaStore.AUTHORITY. Null URIs, file URIs
     * and other providers give false. The scheme comparison is case-sensitive.
     */
    @JvmStatic
    fun isMediaUri(uri: Uri?): Boolean =
        uri != null && "content" == uri.scheme && MediaStore.AUTHORITY == uri.authority
    
    /**
     * A null value counts as valid. Only a non-null value outside 0..1, or NaN, fails.
     */
    @JvmStatic
    fun isValidProbability(value: Double?): Boolean =
        isProbabilityOrDefault(value, defaultValue = true)
    
    /**
     * Null yields defaultValue. Bounds are inclusive: 0.0 and 1.0 pass, while 1.0001 and -0.01
     * fail. -0.0 passes because it compares equal to 0.0, and NaN gives false.
     */
    @JvmStatic
    fun isProbabilityOrDefault(value: Double?, defaultValue: Boolean): Boolean =
        value?.let { !(it.isNaN()) && it >= 0.0 && it <= 1.0 } ?: defaultValue
    
    /**
     * This follows the same rule as isValidProbability: null passes, and anything outside 0..1
     * fails.
     */
    @JvmStatic
    fun isValidAlpha(value: Double?): Boolean =
        isProbabilityOrDefault(value, defaultValue = true)
    
    /**
     * This follows the same rule as isValidProbability: null passes, and anything outside 0..1
     * fails.
     */
    @JvmStatic
    fun isValidOpacity(value: Double?): Boolean =
        isProbabilityOrDefault(value, defaultValue = true)
    
    /**
     * Builds a new ListTriple with each list cut to at most three items. For example, sizes (5, 2,
     * 0) become (3, 2, 0). The input lists are left unchanged.
     */
    @JvmStatic
    fun truncateTriple(
        triple: ListTriple
    ): ListTriple {
        // Each list goes through takeFirstThree on its own, so the three results are separate
        // ArrayLists; sizes (1, 4, 3) become (1, 3, 3).
        return ListTriple(
            takeFirstThree(triple.first),
            takeFirstThree(triple.second),
            takeFirstThree(triple.third)
        )
    }
    
    /**
     * Returns a new ArrayList with the first three items in iteration order, or all items if there
     * are fewer. An empty list gives an empty result.
     */
    @JvmStatic
    fun <T> takeFirstThree(list: List<T>): ArrayList<T> {
        // A new list is built even when the input has three or fewer items, so the returned list
        // is never the input object itself, though the items in it are the same references.
        val result = ArrayList<T>()
        // count tracks the items taken instead of reading result.size; the two stay equal because
        // every add is paired with an increment.
        var count = 0
        for (item in list) {
            // Stops once three items are taken, so the rest of a long list is never copied.
            if (count >= 3) break
            result.add(item)
            count++
        }
        // For example, [a, b, c, d, e] gives [a, b, c], and [a] gives [a].
        return result
    }
    
    /**
     * Writes one event's fields into an object the caller has already opened; nothing here begins
     * or ends the object. __typename comes first. Fragments follow in a fixed order: goal,
     * substitution, period, card, missed penalty, var. Each subtype writes its own fragment
     * without a null check, and null fragments write nothing.
     */
    @JvmStatic
    fun writeMatchEvent(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: EventRecord) {
        // Cases are tried in the listed order against the record's runtime class. Records from the
        // reader's MatchPeriodEvent branch are MatchEventsUnion objects, so they take the third
        // case.
        when (value) {
            is MatchGoalEvent -> {
                // The field name has to come before its value, because
                // Adapters.StringAdapter.write supplies only the value.
                writer.name("__typename")
                // typeName is the name left by readMatchEvent's loop, so a round trip reproduces
                // that name and not necessarily the branch key.
                Adapters.StringAdapter.write(writer, customScalarAdapters, value.typeName)
                // MatchGoalEvent always carries goalEvent, matching the unconditional decode in
                // readMatchEvent.
                GoalEventCodec.encode(writer, customScalarAdapters, value.goalEvent)
                
                // No writer.name call comes before any fragment, so each fragment writer adds its
                // fields straight into the open object rather than under a nested key.
                value.substitutionEvent?.let { sub ->
                    MatchFilterJsonAdapter.toJson(writer, customScalarAdapters, sub)
                }
                
                // The period writer takes no customScalarAdapters, matching readType on input.
                value.periodEvent?.let { period ->
                    TypeSerializer.writeType(writer, period)
                }
                
                value.cardEvent?.let { card ->
                    EventCodec.serialize(writer, customScalarAdapters, card)
                }
                
                value.missedPenaltyGoalEvent?.let { missed ->
                    EventAdapter.writeEvent(writer, customScalarAdapters, missed)
                }
                
                value.varEvent?.let { vars ->
                    EventJsonSerializer.encode(writer, customScalarAdapters, vars)
                }
            }
            
            is MatchSubstitutionEvent -> {
                // Every case starts with __typename, the same field readMatchEvent reads first, so
                // output written here can be read back through the same branch selection.
                writer.name("__typename")
                Adapters.StringAdapter.write(writer, customScalarAdapters, value.typeName)
                value.goalEvent?.let { goal ->
                    GoalEventCodec.encode(writer, customScalarAdapters, goal)
                }
                // substitutionEvent is written without a check in this case, mirroring its
                // unconditional decode in the MatchSubstitutionEvent branch.
                MatchFilterJsonAdapter.toJson(writer, customScalarAdapters, value.substitutionEvent)
                value.periodEvent?.let { period ->
                    TypeSerializer.writeType(writer, period)
                }
                value.cardEvent?.let { card ->
                    EventCodec.serialize(writer, customScalarAdapters, card)
                }
                value.missedPenaltyGoalEvent?.let { missed ->
                    EventAdapter.writeEvent(writer, customScalarAdapters, missed)
                }
                value.varEvent?.let { vars ->
                    EventJsonSerializer.encode(writer, customScalarAdapters, vars)
                }
            }
            
            is MatchEventsUnion -> {
                writer.name("__typename")
                Adapters.StringAdapter.write(writer, customScalarAdapters, value.typeName)
                value.goalEvent?.let { goal ->
                    GoalEventCodec.encode(writer, customScalarAdapters, goal)
                }
                value.substitutionEvent?.let { sub ->
                    MatchFilterJsonAdapter.toJson(writer, customScalarAdapters, sub)
                }
                // MatchEventsUnion always carries periodEvent, matching the MatchPeriodEvent
                // branch of readMatchEvent.
                TypeSerializer.writeType(writer, value.periodEvent)
                value.cardEvent?.let { card ->
                    EventCodec.serialize(writer, customScalarAdapters, card)
                }
                value.missedPenaltyGoalEvent?.let { missed ->
                    EventAdapter.writeEvent(writer, customScalarAdapters, missed)
                }
                value.varEvent?.let { vars ->
                    EventJsonSerializer.encode(writer, customScalarAdapters, vars)
                }
            }
            
            is MatchCardEvent -> {
                writer.name("__typename")
                Adapters.StringAdapter.write(writer, customScalarAdapters, value.typeName)
                value.goalEvent?.let { goal ->
                    GoalEventCodec.encode(writer, customScalarAdapters, goal)
                }
                value.substitutionEvent?.let { sub ->
                    MatchFilterJsonAdapter.toJson(writer, customScalarAdapters, sub)
                }
                value.periodEvent?.let { period ->
                    TypeSerializer.writeType(writer, period)
                }
                // The card fragment is written without a null check, matching the unconditional
                // decode in the MatchCardEvent branch.
                EventCodec.serialize(writer, customScalarAdapters, value.cardEvent)
                value.missedPenaltyGoalEvent?.let { missed ->
                    EventAdapter.writeEvent(writer, customScalarAdapters, missed)
                }
                value.varEvent?.let { vars ->
                    EventJsonSerializer.encode(writer, customScalarAdapters, vars)
                }
            }
            
            is MatchMissedPenaltyGoalEvent -> {
                writer.name("__typename")
                // This subtype names its fields typename and on-prefixed, unlike its siblings.
                Adapters.StringAdapter.write(writer, customScalarAdapters, value.typename)
                value.onGoalEvent?.let { goal ->
                    GoalEventCodec.encode(writer, customScalarAdapters, goal)
                }
                value.onSubstitutionEvent?.let { sub ->
                    MatchFilterJsonAdapter.toJson(writer, customScalarAdapters, sub)
                }
                value.onPeriodEvent?.let { period ->
                    TypeSerializer.writeType(writer, period)
                }
                value.onCardEvent?.let { card ->
                    EventCodec.serialize(writer, customScalarAdapters, card)
                }
                // The missed-penalty fragment is written without a null check, matching the
                // unconditional decode in its own branch.
                EventAdapter.writeEvent(writer, customScalarAdapters, value.onMissedPenaltyGoalEvent)
                value.onVarEvent?.let { vars ->
                    EventJsonSerializer.encode(writer, customScalarAdapters, vars)
                }
            }
            
            is MatchVarEvent -> {
                writer.name("__typename")
                Adapters.StringAdapter.write(writer, customScalarAdapters, value.typeName)
                value.goalEvent?.let { goal ->
                    GoalEventCodec.encode(writer, customScalarAdapters, goal)
                }
                value.substitutionEvent?.let { sub ->
                    MatchFilterJsonAdapter.toJson(writer, customScalarAdapters, sub)
                }
                value.periodEvent?.let { period ->
                    TypeSerializer.writeType(writer, period)
                }
                value.cardEvent?.let { card ->
                    EventCodec.serialize(writer, customScalarAdapters, card)
                }
                value.missedPenaltyGoalEvent?.let { missed ->
                    EventAdapter.writeEvent(writer, customScalarAdapters, missed)
                }
                // For MatchVarEvent the var fragment comes last and is written without a check,
                // mirroring the decode inside the MatchVarEvent constructor call.
                EventJsonSerializer.encode(writer, customScalarAdapters, value.varEvent)
            }
            
            is OtherMatchEvent -> {
                writer.name("__typename")
                // OtherMatchEvent also spells its name property typename, like the missed-penalty
                // class.
                Adapters.StringAdapter.write(writer, customScalarAdapters, value.typename)
                // Every fragment in this case is optional, so an OtherMatchEvent whose fragments
                // are all null writes only __typename.
                value.goalEvent?.let { goal ->
                    GoalEventCodec.encode(writer, customScalarAdapters, goal)
                }
                value.substitutionEvent?.let { sub ->
                    MatchFilterJsonAdapter.toJson(writer, customScalarAdapters, sub)
                }
                value.periodEvent?.let { period ->
                    TypeSerializer.writeType(writer, period)
                }
                value.cardEvent?.let { card ->
                    EventCodec.serialize(writer, customScalarAdapters, card)
                }
                value.missedPenaltyGoalEvent?.let { missed ->
                    EventAdapter.writeEvent(writer, customScalarAdapters, missed)
                }
                value.varEvent?.let { vars ->
                    EventJsonSerializer.encode(writer, customScalarAdapters, vars)
                }
            }
            
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
