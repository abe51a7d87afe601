/*
 * Apollo adapter for a Prediction that only wraps a PredictionFragment, so both directions hand
 * all the work to PredictionFragmentAdapter.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal object WrapperSerializer4 : Adapter {
    override fun decode(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMatchPageQuery.Prediction {
        // Goes back to the start of the current object so the fragment adapter reads every field
        // itself.
        reader.rewind()
        val predictionFragment = PredictionFragmentAdapter.decode(reader, customScalarAdapters)
        return GetMatchPageQuery.Prediction(predictionFragment)
    }

    override fun encode(writer: JsonStreamWriter, customScalarAdapters: CustomScalarAdapters, value: Any?) {
        PredictionFragmentAdapter.encode(writer, customScalarAdapters, (value as GetMatchPageQuery.Prediction).predictionFragment)
    }
}
