/*
 * Adapter wrapping a team score into MatchFragment.Result, delegating both directions to
 * TeamScoreSerializer.
 */
package unnamed

import com.apollographql.apollo3.api.Adapter
internal val ResultSerializer =
    object : Adapter<MatchFragment.Result> {
        override fun read(hv: JsonReader, od: CustomScalarAdapters): MatchFragment.Result {
            // The reader is rewound before the score is read from it.
            hv.rewind()
            TeamScoreSerializer.readScore(hv, od).run { return MatchFragment.Result(this) }
        }

        override fun write(jw: JsonStreamWriter, od: CustomScalarAdapters, value: MatchFragment.Result) {
            TeamScoreSerializer.write(jw, od, value.score)
        }
    }
