/*
 * Converts a Prediction query result to and from JSON. Both directions are handed wholly to the
 * prediction fragment serializer, because the result wraps only that fragment.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
public object ResultSerializer6 : Adapter<PartialMatchPageQuery.Prediction> {

    public override fun fromJson(
        reader: JsonReader,
        adapters: CustomScalarAdapters
    ): PartialMatchPageQuery.Prediction {
        // The reader is rewound so the fragment serializer reads the object from its start.
        reader.rewind()
        val predictionFragment: PredictionFragment = PredictionFragmentSerializer.read(reader, adapters)
        return PartialMatchPageQuery.Prediction(predictionFragment = predictionFragment)
    }

    public override fun toJson(
        writer: JsonStreamWriter,
        adapters: CustomScalarAdapters,
        value: PartialMatchPageQuery.Prediction
    ): Unit {
        val prediction: PartialMatchPageQuery.Prediction = value
        val list = PredictionFragmentSerializer.__names
        PredictionFragmentSerializer.write(writer, adapters, prediction.predictionFragment)
    }
}
