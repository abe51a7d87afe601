/*
 * Declares the contract for feedback prompts. It builds rating or survey widgets from their
 * configs, shows a prompt in rating mode or a versioned survey mode, dismisses the prompt, and
 * exposes widget events as a Flow.
 */
package unnamed

import com.nornera.mobile.kmm.core.config.model.feedback.RatingWidgetConfig
import com.nornera.mobile.kmm.core.config.model.feedback.SurveyWidgetConfig
import kotlinx.coroutines.flow.Flow

interface FeedbackWidget2 {

    sealed class WidgetMode {
        data object Rating : WidgetMode()
        data class Survey(val version: Int) : WidgetMode()
    }

    fun observeEvents(): Flow<FeedbackWidget>

    fun createRatingWidget(
        storyID: Int?,
        config: RatingWidgetConfig
    ): PromptWidget

    fun createSurveyWidget(
        config: SurveyWidgetConfig
    ): PromptWidget.Mode

    fun showPrompt(
        widgetMode: WidgetMode
    )

    fun dismiss()

}
