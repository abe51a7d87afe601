/*
 * Reads a Social from JSON, keeping only the nullable "social" field.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object SocialDataSerializer : Adapter<Social?> {
  private val supportedTypes = listOf(
      "social"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Social? {
    var social: Social.Info? = null
    // Loops while the next name is "social"; any other name ends the loop, and social stays null
    // if the field never appears.
    while (reader.selectName(supportedTypes) == 0) {
      social = SocialAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
    }

    return Social(
      social = social
    )
  }
}
