package unnamed

/**
 * Returns the string stored under the survey_widget key on each call.
 */
class SurveyWidgetProvider(private val repository: SettingsStore) : () -> Any? {
	private val widgetKey = "survey_widget"

	override fun invoke(): Any? {
		return repository.getString(widgetKey)
	}
}
