/*
 * Renders one match entry in search as a column clipped to the theme's corner radius. It shows a
 * PredictorHeader inside a PredictorDivider tinted with the card background, then
 * PredictorContent, which receives the predictor state, follow state and team-click callback.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

@Composable
fun MatchSearchItem(
    predictor: MatchPredictorState,
    onTeamClick: (String, MatchUuid) -> Unit,
    isFollowed: ValueState<Boolean>,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes before the clip, so its padding or size sits outside the rounded
    // clip.
    Column(
        modifier = modifier.then(Modifier.clip(RoundedCornerShape(LocalDimensions.current.cornerRadius))),
    ) {
        PredictorDivider(
            color = LocalColorScheme.current.cardBackground
        ) {
            PredictorHeader()
        }

        PredictorContent(
            predictor = predictor,
            modifier = Modifier.padding(top = 6.dp, bottom = 18.dp),
            onTeamClick = onTeamClick,
            isFollowed = isFollowed
        )
    }
}
