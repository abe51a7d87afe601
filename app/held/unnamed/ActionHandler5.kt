/*
 * Runs one of four callbacks chosen by kind: record sent feedback and confirm it, show an error
 * snackbar with a retry message, log analytics and navigate for a notification setting, or turn a
 * query row into a mapped object. Each branch casts the receiver and the argument to the types it
 * needs, so a mismatched pair throws ClassCastException.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R

// Several small handlers share this class; kind selects which one runs.
class ActionHandler5(private val receiver: Any?, private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = receiver as FeedbackViewModel
                // The list is converted before the view model gets it, and the confirmation
                // snackbar is queued only after onFeedbackSent returns.
                viewModel.onFeedbackSent(ListConversions.convert(p1 as ImmutableList<*>))
                val message = ItemName.Resource(R.string.component_comments_alert_yourFeedbackHasBeenSent)
                viewModel.snackbar.setListener(SnackbarMessage.ShortMessage(SnackbarKind.Normal, message, null))
                return Unit
            }
            1 -> {
                val s = p1 as String
                (receiver as SnackbarController).setListener(SnackbarMessage.ShortMessage(SnackbarKind.Error, ItemName.Text(MessageBuilder.concat("Please try again: ", s)), null))
                return Unit
            }
            2 -> {
                val viewModel = receiver as NotificationSettingsViewModel
                val category = (p1 as NotificationItem).category
                val id = category.id
                val analytics = viewModel.analytics
                // The when must give a destination for every category. Each branch first sends an
                // event named for its category, tagged with the settings screen name. Teams and
                // Competitions look up their destination from the category id, and Matches builds
                // a fixed route with its own enter and exit transitions.
                val destination = when (category) {
                    NotificationCategory.Teams -> {
                        val params = MapBuilders.singletonMap("screen_name", AnalyticsScreen.Notifications.Settings)
                        analytics.tracker.trackEvent("notifications_teams", params)
                        NotificationDestinations.forId(id)
                    }
                    NotificationCategory.Competitions -> {
                        val params = MapBuilders.singletonMap("screen_name", AnalyticsScreen.Notifications.Settings)
                        analytics.tracker.trackEvent("notifications_competitions", params)
                        NotificationDestinations.forId(id)
                    }
                    NotificationCategory.Matches -> {
                        val params = MapBuilders.singletonMap("screen_name", AnalyticsScreen.Notifications.Settings)
                        analytics.tracker.trackEvent("notifications_matches", params)
                        Destination(
                            NotificationMatchesRoute,
                            "NotificationMatchesSettings",
                            NavOptionsFactory.create(EnterTransitions.create(), ExitTransitions.create(), 126),
                            null
                        )
                    }
                }
                viewModel.navigator.navigate(destination, true)
                return Unit
            }
            else -> {
                // Any kind other than 0, 1 or 2 reaches this branch and reads a fourteen-column
                // row.
                val mapper = receiver as RowMapper
                val cursor = p1 as QueryCursor
                // Columns 0 to 3 are asserted non-null, so a null value there throws
                // NullPointerException before mapping.
                val column0 = cursor.getString(0)!!
                val column1 = cursor.getString(1)!!
                val column2 = cursor.getLong(2)!!
                val column3 = cursor.getString(3)!!
                val column4 = cursor.getBoolean(4)
                // Columns 5, 7, 9, 11 and 13 are each read through CursorReads.readBoolean,
                // together with the value of the column just before them.
                val column5 = CursorReads.readBoolean(column4, cursor, 5)
                val column6 = cursor.getBoolean(6)
                val column7 = CursorReads.readBoolean(column6, cursor, 7)
                val column8 = cursor.getBoolean(8)
                val column9 = CursorReads.readBoolean(column8, cursor, 9)
                val column10 = cursor.getBoolean(10)
                val column11 = CursorReads.readBoolean(column10, cursor, 11)
                val column12 = cursor.getBoolean(12)
                return mapper.map(
                    column0, column1, column2, column3, column4, column5, column6,
                    column7, column8, column9, column10, column11, column12,
                    CursorReads.readBoolean(column12, cursor, 13)
                )
            }
        }
    }
}
