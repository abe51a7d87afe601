/*
 * Maps Goal to and from JSON purely through GoalFragmentAdapter, so a Goal's JSON is its
 * fragment's fields with nothing added.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object GoalSerializer : Adapter<Goal> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Goal {
    // Rewind so the fragment adapter reads this object from its first field.
    reader.rewind()
    val goalFragment = GoalFragmentAdapter.fromJson(reader, customScalarAdapters)
    return Goal(
      goalFragment = goalFragment
    )
  }

  override fun toJson(
    writer: JsonStreamWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Goal
  ) {
    GoalFragmentAdapter.toJson(writer, customScalarAdapters, value.goalFragment)
  }
}
