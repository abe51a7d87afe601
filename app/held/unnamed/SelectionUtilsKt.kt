/*
 * Derives and adjusts text selection anchors. getAnchorOffset and adjustSelectionAnchor fall back
 * to the stored offset when the request's revision no longer matches the info's revision.
 * Otherwise they use a measured position or decide between the raw offset and a lazily computed
 * replacement. expandSelectionToBoundary moves the active end of a collapsed selection to a
 * neighbouring text boundary.
 */
package unnamed

// Builds a selection from the request, with both anchors resolved through the size resolver.
internal fun buildSelection(request: SelectionRequest, sizeResolver: SizeResolver): Selection {
  val isSelectionCrossed = request.crossState == CrossingState.CROSSED
  val info = request.info
  return Selection(
    getAnchorOffset(info, isSelectionCrossed, true, request.startRevision, sizeResolver),
    getAnchorOffset(info, isSelectionCrossed, false, request.endRevision, sizeResolver),
    isSelectionCrossed
  )
}

internal fun getAnchorOffset(info: SelectionInfo, isSelectionCrossed: Boolean, useStartAnchor: Boolean, requestRevision: Int, sizeResolver: SizeResolver): Selection.Anchor {
  val offset = if (useStartAnchor) {
    info.start
  } else {
    info.end
  }
  // A stale revision skips measuring and returns the stored offset as it is.
  if (requestRevision != info.revision) {
    return info.toPosition(offset)
  }
  val bounds = sizeResolver.measure(info, offset)
  // measure packs two Ints into one Long. The high 32 bits are read when exactly one of crossed
  // and start is true, as for an uncrossed start anchor; otherwise the low 32 bits are read.
  val x = if (isSelectionCrossed xor useStartAnchor) {
    bounds shr 32
  } else {
    bounds and 0xffffffffL
  }
  return info.toPosition(x.toInt())
}

internal fun adjustSelectionAnchor(request: SelectionRequest, info: SelectionInfo, inputAnchor: Selection.Anchor): Selection.Anchor {
  val isStartAnchor = request.isStartAnchor
  val oldOffset = if (isStartAnchor) {
    info.start
  } else {
    info.end
  }
  val requestRevision = if (isStartAnchor) {
    request.startRevision
  } else {
    request.endRevision
  }
  if (requestRevision != info.revision) {
    return info.toPosition(oldOffset)
  }
  // Neither lazy value is computed unless a branch below reads it, and lazyLow receives lazyHigh.
  val lazyHigh: Lazy5<Int> = lazyWithMode(LazyMode.NONE, IndexedGetter4(info, oldOffset))
  val oppositeOffset = if (isStartAnchor) {
    info.end
  } else {
    info.start
  }
  val lazyLow: Lazy5<Selection.Anchor> = lazyWithMode(LazyMode.NONE, SelectionOffsetProvider(info, oldOffset, oppositeOffset, request, lazyHigh))
  val id1 = inputAnchor.id
  val layoutCache = info.layout
  // An anchor with a different id takes the computed replacement, and an unchanged offset returns
  // the input anchor untouched.
  return if (info.id != id1) {
    lazyLow.value
  } else {
    val prevOffset = info.prevOffset
    if (oldOffset != prevOffset) {
      val prevLine = layoutCache.lineAt(prevOffset)
      val offsetLine = lazyHigh.value
      if (offsetLine != prevLine) {
        lazyLow.value
      } else {
        val inputTextOffset = inputAnchor.offset
        val offsetRange = layoutCache.rangeAt(inputTextOffset)
        // Keeps the raw offset when the handle has moved in its own direction
        val keepsOffset = when {
          // A prevOffset of -1 never keeps the raw offset.
          prevOffset == -1 -> false
          oldOffset == prevOffset -> true
          else -> {
            val isSelectionCrossed = when {
              info.start < info.end -> CrossingState.NOT_CROSSED
              info.start > info.end -> CrossingState.CROSSED
              else -> CrossingState.COLLAPSED
            } == CrossingState.CROSSED
            // Crossing is recomputed from info.start and info.end. For an uncrossed start anchor,
            // oldOffset 7 against prevOffset 5 keeps the raw offset, but 3 does not.
            if (isStartAnchor xor isSelectionCrossed) {
              oldOffset >= prevOffset
            } else {
              oldOffset <= prevOffset
            }
          }
        }
        if (keepsOffset) {
          info.toPosition(oldOffset)
        } else if (inputTextOffset != (offsetRange shr 32).toInt() && inputTextOffset != (offsetRange and 0xffffffffL).toInt()) {
          info.toPosition(oldOffset)
        } else {
          lazyLow.value
        }
      }
    } else {
      inputAnchor
    }
  }
}

/**
 * Builds an anchor at offset with the layout's direction at that point and keeps the original
 * anchor's id.
 */
internal fun createAnchor(anchor: Selection.Anchor, info: SelectionInfo, offset: Int): Selection.Anchor {
  val it = info.layout
  return Selection.Anchor(it.directionAt(offset), offset, anchor.id)
}

internal fun expandSelectionToBoundary(selection: Selection, request: SelectionRequest): Selection {
  val info = request.info
  val text = info.layout.input.text.text
  val sln = selection
  if (sln != null) {
    // When both ends share one id, a selection that is not collapsed is returned unchanged.
    if (sln.start.id == sln.end.id) {
      if (sln.start.offset != sln.end.offset) return selection
    } else {
      val isSelectionCrossed = sln.crossed
      val boundary = if (isSelectionCrossed) {
        sln.start
      } else {
        sln.end
      }
      // When the ids differ, the code goes on only if the lower end sits at 0, the upper end sits
      // at the text length, and the flag is still set after NonEmptyTextReset.
      if (boundary.offset != 0) return selection

      val maxLength = if (isSelectionCrossed) {
        sln.end
      } else {
        sln.start
      }
      if (info.layout.input.text.text.length != maxLength.offset) return selection

      val textChanged = DirtyFlag()
      textChanged.value = true
      NonEmptyTextReset(textChanged)
      if (!textChanged.value) return selection
    }
  }
  val requestStart = request.previousSelection
  // Without a previous selection, or with empty text, nothing moves.
  return if ((requestStart == null) || (text.length == 0)) {
    selection
  } else {
    var existingAnchor = selection
    val isStartAnchor = request.isStartAnchor
    val offset = info.start
    // At offset 0 only a next boundary exists, and at the text end only a previous one, so in
    // these cases the moving end sets the crossed flag.
    if (offset == 0) {
      val nextBoundary = TextBoundaryUtils.nextBoundary(0, text)
      if (isStartAnchor) {
        existingAnchor = selection.copy(start = createAnchor(selection.start, info, nextBoundary), crossed = true)
      } else {
        existingAnchor = selection.copy(end = createAnchor(selection.end, info, nextBoundary), crossed = false)
      }
    } else if (offset == text.length) {
      val previousBoundary = TextBoundaryUtils.previousBoundary(text.length, text)
      if (isStartAnchor) {
        existingAnchor = selection.copy(start = createAnchor(selection.start, info, previousBoundary), crossed = false)
      } else {
        existingAnchor = selection.copy(end = createAnchor(selection.end, info, previousBoundary), crossed = true)
      }
    } else {
      var isSelectionCrossed = false
      if (requestStart != null && requestStart.crossed) {
        isSelectionCrossed = true
      }
      // Elsewhere the direction follows the previous selection's crossed flag. For example, the
      // start anchor of an uncrossed selection at offset 5 moves to previousBoundary(5, text).
      val boundary = if (isStartAnchor xor isSelectionCrossed) {
        TextBoundaryUtils.previousBoundary(offset, text)
      } else {
        TextBoundaryUtils.nextBoundary(offset, text)
      }
      if (isStartAnchor) {
        existingAnchor = selection.copy(start = createAnchor(selection.start, info, boundary), crossed = isSelectionCrossed)
      } else {
        existingAnchor = selection.copy(end = createAnchor(selection.end, info, boundary), crossed = isSelectionCrossed)
      }
    }
    existingAnchor
  }
}
