/*
 * One Function1 serves five callbacks, chosen by kind. Each branch casts target to the object it
 * works on and input to the value it receives. Branches 0–2 return Unit, branch 3 returns a type
 * name, branch 4 maps a cursor row, and any other kind returns a Boolean match.
 */
package unnamed

import com.nornera.mobile.android.common.ui.R
import kotlinx.collections.immutable.persistentListOf

/**
 * Each branch's casts must match the target and input that were paired with its kind, or the cast
 * throws ClassCastException.
 */
class LambdaDispatcher(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        when (kind) {
            0 -> {
                val items = target as ArrayList<ItemRegistry.Item>
                val renderable = input as Renderable
                for (item in items) {
                    val isHeader = item.isHeader
                    val content = item.content
                    val contentType = item.contentType
                    val key = item.key
                    // Items keep their list order. Non-header items go to renderWith and headers
                    // go to render, each with the same key, content type and content.
                    if (!isHeader) {
                        renderable.renderWith(key, contentType, content)
                    } else {
                        if (isHeader) {
                            renderable.render(key, contentType, content)
                        } else {
                            throw NoWhenBranchMatchedException()
                        }
                    }
                }
                return Unit
            }
            1 -> {
                // After a fetch failure, the comment list is cleared and editing mode is switched
                // off before the generic error is reported, so the screen does not keep showing
                // stale comments.
                val state = target as CommentingScreenState
                val error = input as FetchError
                state.setCommentList(persistentListOf())
                state.isEditing.value = false
                CommentingScreenState.reportError(state, ItemName.Resource(R.string.generic_somethingWentWrong))
                return Unit
            }
            2 -> {
                val viewModel = target as ContactUsViewModel
                val text = input as String
                // The typed text is stored first, then the value read back from subject is
                // validated and its status is published.
                viewModel.subjectInput.value = text
                val subject = viewModel.subject.value as String
                val targetUch = viewModel.nameUseCase.validate(subject)
                viewModel.subjectStatusInput.value = targetUch
                return Unit
            }
            3 -> {
                val list = target as ListState
                val position = input as Int
                // Returns the enum name of the entry's type at that position, for example "Header"
                // for an entry whose type is Header.
                val entry = list.get(position) as ListEntry
                return entry.type.name
            }
            4 -> {
                // Reads an 18-column row. Columns 0–5 and 7 are strings and column 6 is a long; a
                // null in any of them throws at the !! assertion. Each odd boolean column from 9
                // to 17 is read through CursorReader.readBoolean, which is given the preceding
                // even column's value.
                val mapper = target as RowMapper
                val cursor = input as ResultCursor
                val s0 = cursor.getString(0)!!
                val s1 = cursor.getString(1)!!
                val s2 = cursor.getString(2)!!
                val s3 = cursor.getString(3)!!
                val s4 = cursor.getString(4)!!
                val s5 = cursor.getString(5)!!
                val l6 = cursor.getLong(6)!!
                val s7 = cursor.getString(7)!!
                val b8 = cursor.getBoolean(8)
                val b9 = CursorReader.readBoolean(b8, cursor, 9)
                val b10 = cursor.getBoolean(10)
                val b11 = CursorReader.readBoolean(b10, cursor, 11)
                val b12 = cursor.getBoolean(12)
                val b13 = CursorReader.readBoolean(b12, cursor, 13)
                val b14 = cursor.getBoolean(14)
                val b15 = CursorReader.readBoolean(b14, cursor, 15)
                val b16 = cursor.getBoolean(16)
                val b17 = CursorReader.readBoolean(b16, cursor, 17)
                return mapper.map(s0, s1, s2, s3, s4, s5,
                    l6, s7, b8, b9,
                    b10, b11, b12, b13,
                    b14, b15, b16, b17)
            }
            else -> {
                // Any kind other than 0–4 lands here and reports whether the card's match id
                // equals the target string.
                val id = target as String
                val card = input as MatchCard
                return card.match.id == id
            }
        }
    }
}
