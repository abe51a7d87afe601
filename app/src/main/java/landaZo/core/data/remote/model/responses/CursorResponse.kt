package landaZo.core.data.remote.model.responses

import landaZo.core.data.remote.model.CursorRemote

/** A page cursor of a gateway response (NotificationsList.cursor): offset, count, has_next. */
typealias CursorResponse = CursorRemote
