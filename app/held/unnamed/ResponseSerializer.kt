/*
 * Reads and writes a Prediction entirely through the prediction fragment adapter, with no fields
 * of its own.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object ResponseSerializer : Adapter<GetCompetitionPageQuery.Prediction> {

    override fun readFrom(jr: JsonReader, od: CustomScalarAdapters): GetCompetitionPageQuery.Prediction {
        // Rewinds before delegating, so the fragment adapter reads the object from its beginning
        // rather than from where earlier reading left off.
        jr.rewind()
        val predictionFragment = PredictionFragmentAdapter.read(jr, od)

        return GetCompetitionPageQuery.Prediction(
            predictionFragment = predictionFragment,
        )
    }

    override fun writeTo(
        jw: JsonStreamWriter,
        od: CustomScalarAdapters,
        value: GetCompetitionPageQuery.Prediction
    ) {
        // Writes only the fragment's fields, so output mirrors what readFrom consumes.
        PredictionFragmentAdapter.write(
            jw = jw,
            od = od,
            value = value.predictionFragment,
        )
    }
}
