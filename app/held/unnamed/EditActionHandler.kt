/*
 * Turns one integer action into a caret, selection, paging, command or undo-history operation on a
 * MeasuredSource and the shared ConversationViewBinder. invoke maps actionType through
 * HashCombinerUx.actionCode and runs the matching branch. Codes outside 0 to 46 do nothing,
 * because the when has no else. Most text branches first clear field.holder.value and skip every
 * move when the text is empty. Codes 28 to 41 repeat earlier moves and add a notifyChanged call,
 * as do the break-based moves 26 and 27. Only code 44 writes the sink flag.
 */
package unnamed

/**
 * actionType is fixed at construction and is translated again on every call. state supplies the
 * request factory, dispatcher, session store, visibility flag and undo history used by the
 * non-caret codes.
 */
class EditActionHandler(
    private val actionType: Int,
    private val state: ConversationViewBinder,
    private val sink: DirtyFlag,
) :
    Function1<MeasuredSource, Unit> {

    @Suppress("LongMethod", "ComplexMethod")
    override fun invoke(source: MeasuredSource) {

        // The translated code, not actionType itself, picks the branch.
        when (HashCombinerUx.actionCode(actionType)) {
            // Code 0 collapses a range selection onto one of its ends. With min 2 and max 5 it
            // selects (2, 2) when isReversed is false and (5, 5) when it is true. A collapsed
            // caret is passed to FindMatchSelector instead.
            0 -> {
                source.let { field ->
                    field.holder.value = null
                    // holder is cleared even for empty text. The length check only keeps empty
                    // text from any selection change.
                    if (field.text.length > 0) {
                        if (field.selection.isCollapsed) {
                            FindMatchSelector.invoke(field)
                        } else {
                            if (field.isReversed) {
                                val l = field.selection.max
                                field.select(l, l)
                            } else {
                                val f = field.selection.min
                                field.select(f, f)
                            }
                        }
                    }
                }
            }
            // Code 1 mirrors code 0. With min 2 and max 5 it selects (5, 5) when not reversed and
            // (2, 2) when reversed. A collapsed caret goes to WordNavigationAction.
            1 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        if (field.selection.isCollapsed) {
                            WordNavigationAction.invoke(field)
                        } else {
                            if (field.isReversed) {
                                val f = field.selection.min
                                field.select(f, f)
                            } else {
                                val l = field.selection.max
                                field.select(l, l)
                            }
                        }
                    }
                }
            }
            // Codes 2 and 3 place a caret at leadingIndex or trailingIndex, and isReversed swaps
            // which one is used. A null index leaves the selection unchanged.
            2 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        if (field.isReversed) {
                            field.leadingIndex()?.let { field.select(it, it) }
                        } else {
                            field.trailingIndex()?.let { field.select(it, it) }
                        }
                    }
                }
            }
            3 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        if (field.isReversed) {
                            field.trailingIndex()?.let { field.select(it, it) }
                        } else {
                            field.leadingIndex()?.let { field.select(it, it) }
                        }
                    }
                }
            }
            // Codes 4 to 7 move the caret directly, without clearing holder or checking for empty
            // text.
            4 -> {
                source.moveLeft()
            }
            5 -> {
                source.moveRight()
            }
            6 -> {
                source.moveUp()
            }
            7 -> {
                source.moveDown()
            }
            // Codes 8 and 9 choose moveUp or moveDown by isReversed, so the same code moves the
            // opposite way for a reversed field.
            8 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        if (field.isReversed) {
                            field.moveUp()
                        } else {
                            field.moveDown()
                        }
                    }
                }
            }
            9 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        if (field.isReversed) {
                            field.moveDown()
                        } else {
                            field.moveUp()
                        }
                    }
                }
            }
            // Codes 10 to 13 do not clear holder. Codes 10 and 11 need a layout and codes 12 and
            // 13 need an offsetClamper, and each does nothing when that value is null. They step
            // the index by -1 or +1 and collapse the selection there.
            10 -> {
                source.let { field ->
                    if (field.text.length > 0) {
                        field.layout?.let { layout ->
                            val l = field.scaleIndex(layout, -1)
                            field.select(l, l)
                        }
                    }
                }
            }
            11 -> {
                source.let { field ->
                    if (field.text.length > 0) {
                        field.layout?.let { layout ->
                            val l = field.scaleIndex(layout, 1)
                            field.select(l, l)
                        }
                    }
                }
            }
            12 -> {
                source.let { field ->
                    if (field.text.length > 0) {
                        field.offsetClamper?.let { clamp ->
                            val l = field.offsetIndex(clamp, -1)
                            field.select(l, l)
                        }
                    }
                }
            }
            13 -> {
                source.let { field ->
                    if (field.text.length > 0) {
                        field.offsetClamper?.let { clamp ->
                            val l = field.offsetIndex(clamp, 1)
                            field.select(l, l)
                        }
                    }
                }
            }
            // Codes 14 and 15 jump to the ends of the text. For text of length 7, code 14 selects
            // (0, 0) and code 15 selects (7, 7).
            14 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        field.select(0, 0)
                    }
                }
            }
            15 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        val i = field.text.length
                        field.select(i, i)
                    }
                }
            }
            // Codes 16 to 18 act on the request factory only and never touch source.
            16 -> {
                state.requestFactory.setEnabled(false)
            }
            17 -> {
                state.requestFactory.loadNext()
            }
            18 -> {
                state.requestFactory.loadPrevious()
            }
            // Codes 19 to 24 ask source for commands built with the named mapper and dispatch them
            // through state. A null result dispatches nothing.
            19 -> {
                source.commandsFor(ParagraphRangeMapper)?.let(state::dispatch)
            }
            20 -> {
                source.commandsFor(LineRangeMapper)?.let(state::dispatch)
            }
            21 -> {
                source.commandsFor(ScrollRangeMapper)?.let(state::dispatch)
            }
            22 -> {
                source.commandsFor(RemainingRangeMapper)?.let(state::dispatch)
            }
            23 -> {
                source.commandsFor(SpanRangeMapper)?.let(state::dispatch)
            }
            24 -> {
                source.commandsFor(RemainingCountCalculator)?.let(state::dispatch)
            }
            // Code 25 selects the whole text, from 0 to its length.
            25 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        field.select(0, field.text.length)
                    }
                }
            }
            // Code 26 moves the caret to the break after selection.end, or to the break before it
            // when reversed. TextBreaks returns -1 when there is no such break, and then the
            // selection stays as it was.
            26 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        if (field.isReversed) {
                            val offset = TextBreaks.precedingBreak(field.selection.end, field.text.text)
                            if (offset != -1) {
                                field.select(offset, offset)
                            }
                        } else {
                            val offset = TextBreaks.followingBreak(field.selection.end, field.text.text)
                            if (offset != -1) {
                                field.select(offset, offset)
                            }
                        }
                    }
                }
                // notifyChanged sits outside the let, so it fires whether or not the text was
                // empty or the selection moved.
                source.notifyChanged()
            }
            // Code 27 is code 26 with the two directions swapped.
            27 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        if (field.isReversed) {
                            val offset = TextBreaks.followingBreak(field.selection.end, field.text.text)
                            if (offset != -1) {
                                field.select(offset, offset)
                            }
                        } else {
                            val offset = TextBreaks.precedingBreak(field.selection.end, field.text.text)
                            if (offset != -1) {
                                field.select(offset, offset)
                            }
                        }
                    }
                }
                source.notifyChanged()
            }
            // Codes 28 to 41 repeat, in order, the moves of codes 10 to 15, then 3 and 2, then 4
            // to 9. Each one is followed by notifyChanged.
            28 -> {
                source.let { field ->
                    if (field.text.length > 0) {
                        field.layout?.let { layout ->
                            val l = field.scaleIndex(layout, -1)
                            field.select(l, l)
                        }
                    }
                }
                source.notifyChanged()
            }
            29 -> {
                source.let { field ->
                    if (field.text.length > 0) {
                        field.layout?.let { layout ->
                            val l = field.scaleIndex(layout, 1)
                            field.select(l, l)
                        }
                    }
                }
                source.notifyChanged()
            }
            30 -> {
                source.let { field ->
                    if (field.text.length > 0) {
                        field.offsetClamper?.let { clamp ->
                            val l = field.offsetIndex(clamp, -1)
                            field.select(l, l)
                        }
                    }
                }
                source.notifyChanged()
            }
            31 -> {
                source.let { field ->
                    if (field.text.length > 0) {
                        field.offsetClamper?.let { clamp ->
                            val l = field.offsetIndex(clamp, 1)
                            field.select(l, l)
                        }
                    }
                }
                source.notifyChanged()
            }
            32 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        field.select(0, 0)
                    }
                }
                source.notifyChanged()
            }
            33 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        val i = field.text.length
                        field.select(i, i)
                    }
                }
                source.notifyChanged()
            }
            34 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        if (field.isReversed) {
                            field.trailingIndex()?.let { field.select(it, it) }
                        } else {
                            field.leadingIndex()?.let { field.select(it, it) }
                        }
                    }
                }
                source.notifyChanged()
            }
            35 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        if (field.isReversed) {
                            field.leadingIndex()?.let { field.select(it, it) }
                        } else {
                            field.trailingIndex()?.let { field.select(it, it) }
                        }
                    }
                }
                source.notifyChanged()
            }
            36 -> {
                source.moveLeft()
                source.notifyChanged()
            }
            37 -> {
                source.moveRight()
                source.notifyChanged()
            }
            38 -> {
                source.moveUp()
                source.notifyChanged()
            }
            39 -> {
                source.moveDown()
                source.notifyChanged()
            }
            40 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        if (field.isReversed) {
                            field.moveUp()
                        } else {
                            field.moveDown()
                        }
                    }
                }
                source.notifyChanged()
            }
            41 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        if (field.isReversed) {
                            field.moveDown()
                        } else {
                            field.moveUp()
                        }
                    }
                }
                source.notifyChanged()
            }
            // Code 42 collapses the selection onto its end offset whatever isReversed says. With
            // start 5 and end 2, the caret lands at 2.
            42 -> {
                source.let { field ->
                    field.holder.value = null
                    if (field.text.length > 0) {
                        val end = field.selection.end
                        field.select(end, end)
                    }
                }
            }
            // Code 43 commits a single newline while state is not visible. When state is visible
            // it requests a page sized by state.maxItems instead.
            43 -> {
                if (!state.isVisible) {
                    state.dispatch(listOf(CommitTextCommand("\n", 1)))
                } else {
                    state.sessionStore.onPageRequest(
                        PagingRequest(
                            state.maxItems,
                        ),
                    )
                }
            }
            // Code 44 commits a tab when state is not visible, and otherwise writes false into
            // sink.
            44 -> {
                if (!state.isVisible) {
                    state.dispatch(listOf(CommitTextCommand("\t", 1)))
                } else {
                    sink.value = false
                }
            }
            // Code 45 pushes a copy of the current value, carrying the live text and selection,
            // onto scrollState before undoing. It then passes any value undo returns to onResult.
            // A null scrollState skips both steps.
            45 -> {
                state.scrollState?.push(source.currentValue.copy(source.text, source.selection))

                state.scrollState?.undo()?.also {
                    state.onResult(it)
                }
            }
            // Code 46 redoes without pushing anything first. A null result from redo leads to no
            // onResult call.
            46 -> {
                state.scrollState?.redo()?.also {
                    state.onResult(it)
                }
            }
        }
    }
}
