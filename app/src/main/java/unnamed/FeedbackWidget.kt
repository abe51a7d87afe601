/*
 * A closed set of parcelable feedback widgets, either a rating or a survey, each carrying its own
 * config; Parcelize generates the parcel code for both.
 */
package unnamed

import android.os.Parcelable
import com.nornera.mobile.kmm.core.config.model.feedback.RatingWidgetConfig
import com.nornera.mobile.kmm.core.config.model.feedback.SurveyWidgetConfig
import kotlinx.parcelize.Parcelize

sealed class FeedbackWidget : Parcelable {
    @Parcelize
    data class Rating(val config: RatingWidgetConfig) : FeedbackWidget()

    @Parcelize
    data class Survey(val config: SurveyWidgetConfig) : FeedbackWidget()
}
