/*
 * Supports @-mention editing in a comment box: updateMentionQuery decides from the cursor whether
 * to fetch suggestions or reset them, and buildCommentContent turns the edited text and its
 * MentionSpan marks into Content items merged with the comment's other items. A float/flag packer
 * and a subtraction over packed Long ranges are also here; all methods are stateless.
 */
package unnamed

import android.text.Editable
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.domain.appenum.ContentType
import landaZo.core.domain.model.Content

/**
 * 用于处理 @提及自动补全的工具类
 */
object MentionUtils {

    /**
     * The float's raw bits fill the high 32 bits and the flag the lowest bit, e.g. 1.0f with true
     * gives 0x3F800000_00000001.
     */
    @JvmStatic
    fun packFloatAndFlag(value: Float, flag: Boolean): Long {
        return (value.toBits().toLong() shl 32) or (if (flag) 1L else 0L and 0xFFFFFFFFL)
    }

    /**
     * 从编辑框文本解析提及查询
     *
     * @param editable 编辑框文本
     * @param cursorPosition 光标位置
     * @param onResetMentions 重置提及列表的回调
     * @param onFetchMentions 拉取提及列表的回调（参数为查询字符串）
     */
    @JvmStatic
    fun updateMentionQuery(
        editable: Editable,
        cursorPosition: Int,
        onResetMentions: RefreshAction,
        onFetchMentions: QueryChangeHandler
    ) {
        // Searches backwards starting at the cursor index itself, so the nearest '@' at or before
        // the cursor is used.
        val closestAtIndex = editable.lastIndexOf('@', cursorPosition)
        val afterAtIndex = closestAtIndex + 1

        // An '@' right before the cursor passes and fetches with an empty query, e.g. "hi @" with
        // cursor 4 queries ""; an '@' at the cursor index resets.
        if (closestAtIndex == -1
            || closestAtIndex == cursorPosition
            || afterAtIndex < 0 || afterAtIndex > editable.length
            || afterAtIndex > cursorPosition
            || cursorPosition > editable.length
        ) {
            // 未找到 @ 或位置无效
            onResetMentions()
        } else {
            val query = editable.subSequence(afterAtIndex, cursorPosition).toString()
            // 检查 @和光标之间是否有空格
            val spaceCount = query.contains(" ")
            // A space ends a mention, so "@jo ann" with the cursor after "ann" resets instead of
            // querying.
            if (spaceCount) {
                onResetMentions()
            } else {
                onFetchMentions(query)
            }
        }
    }

    /**
     * 构建评论内容列表
     * 从可编辑内容中提取文本和 @提及，与其他类型的内容合并
     *
     * @param editable 可编辑文本内容
     * @param commentContentList 当前评论内容列表
     * @param editCommentInfo 编辑评论信息（可选，用于复用文本内容 ID）
     *
     * @return 合并后的评论内容列表
     */
    @JvmStatic
    fun buildCommentContent(
        editable: Editable?,
        commentContentList: MutableList<Content>,
        editCommentInfo: EditCommentInfo?
    ): List<Content> {
        // The passed list is modified in place and returned. Items other than text and mentions are
        // kept.
        if (editable == null || editable.isEmpty()) {
            // 从当前列表中移除文本和提及类型的内容
            commentContentList.removeAll { it.type == ContentType.TEXT || it.type == ContentType.USER_MENTION }
            return commentContentList
        }

        // Keyed by user id so several spans for one user merge into one Content; the text item is
        // added under the edited text's id, or null.
        val contents = mutableMapOf<String?, Content>()
        // 如果编辑的话则复用现有的 ID
        val editTextContent = editCommentInfo?.content?.firstOrNull { it.type == ContentType.TEXT }
        val editTextContentId = editTextContent?.id

        // 从可编辑内容中提取 @提及
        val mentions = editable.getSpans(0, editable.length, MentionSpan::class.java)
        // Each span adds its (start, end) offsets in the editable; the first span seen for a user
        // supplies that Content's id.
        mentions.forEach { span ->
            val insertStart = editable.getSpanStart(span)
            val insertEnd = editable.getSpanEnd(span)
            val spanModel = span.model
            if (spanModel.type == ContentType.USER_MENTION) {
                val indexes = contents[spanModel.userId]
                if (indexes == null) {
                    contents[spanModel.userId] = Content(
                        id = spanModel.id,
                        userId = spanModel.userId,
                        indexes = setOf(Pair(insertStart, insertEnd)),
                        type = spanModel.type
                    )
                } else {
                    val existing = contents[spanModel.userId]
                    if (existing != null) {
                        val newIndexes = (existing.indexes ?: emptySet()).toMutableSet()
                        newIndexes.add(Pair(insertStart, insertEnd))
                        contents[spanModel.userId] = existing.copy(indexes = newIndexes)
                    }
                }
            }
        }

        // 添加文本内容
        contents[editTextContent?.id] = Content(
            id = editTextContentId,
            type = ContentType.TEXT,
            text = editable.toString()
        )

        // Unlike the empty case, this path leaves commentContentList untouched and returns a new
        // list: kept non-text items first, then the map's values in insertion order.
        val nonEditableContent = commentContentList
            .filter { it.type != ContentType.TEXT && it.type != ContentType.USER_MENTION }
            .toMutableList()
        nonEditableContent.addAll(contents.values)
        return nonEditableContent
    }

    /**
     * 计算 base 范围减去 subtracted 范围的结果
     *
     * @param base range to be subtracted
     * @param subtracted range to subtract
     * @return subtraction result
     */
    @JvmStatic
    fun subtractRange(base: Long, subtracted: Long): Long {
        var newStart = RangeUtils.start(base)
        var newEnd = RangeUtils.end(base)
        // Overlap test for half-open ranges read through RangeUtils: ranges that merely touch,
        // e.g. base ending at 10 and subtracted starting at 10, count as not overlapping.
        if (RangeUtils.start(subtracted) < RangeUtils.end(base) && RangeUtils.start(base) < RangeUtils.end(subtracted)) {
            // For example, base [10,20) minus [5,25) collapses to the empty range [5,5).
            if (RangeUtils.start(subtracted) <= RangeUtils.start(base) && RangeUtils.end(base) <= RangeUtils.end(subtracted)) {
                // 如果 subtracted 完全覆盖 base，结果是空的
                newStart = RangeUtils.start(subtracted)
                newEnd = newStart
            } else if (RangeUtils.start(base) <= RangeUtils.start(subtracted) && RangeUtils.end(subtracted) <= RangeUtils.end(base)) {
                // Subtracted 在 base 的内部
                newEnd -= RangeUtils.length(subtracted)
            } else {
                val subtractedStart = RangeUtils.start(subtracted)
                // Here subtracted starts at or before base, e.g. base [10,20) minus [5,15) gives
                // start 5 and end 20 less the subtracted length.
                if (newStart < RangeUtils.end(subtracted) && subtractedStart <= newStart) {
                    // 重叠且 base 开始得更晚
                    newStart = RangeUtils.start(subtracted)
                    newEnd -= RangeUtils.length(subtracted)
                } else {
                    // 重叠且 subtracted 开始得更晚
                    newEnd = RangeUtils.start(subtracted)
                }
            }
        } else if (newEnd > RangeUtils.start(subtracted)) {
            // subtracted 在 base 左侧，需要移动范围
            newStart -= RangeUtils.length(subtracted)
            newEnd -= RangeUtils.length(subtracted)
        }
        return UrlUtils.packRange(newStart, newEnd)
    }
}
