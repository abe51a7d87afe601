package landaZo.core.data.remote.model.analytics

import androidx.annotation.Keep

/**
 * A BI event's own values (AnalyticEvent.payload), sent by SendBIEventUseCase, whose one event (the
 * login prompt's tap) carries none.
 */
@Keep
internal class AnalyticEventPayload
