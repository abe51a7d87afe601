/*
 * Compose lambda for one list row: it takes a modifier scope, a row index, the composer and change
 * flags, then either skips or renders the row. The current item comes from rows, while neighbour
 * checks read rowsSnapshot and stay remembered until the composer sees that snapshot change. Each
 * item type renders inside its own replaceable group key, so a different type at the same index
 * replaces the old content. The three callbacks are handed on to the competition header, the match
 * card and its click handler.
 */
package unnamed

/**
 * Renders one row of the match list, picking the composable by the row's item type.
 */
class MessageListItemContent(
    rows: RowList,
    val rowsSnapshot: RowList,
    val onAction: (Any?) -> Unit,
    val onValueChange: (Any?) -> Unit,
    val onItemClick: (Any?) -> Unit
) : LambdaImpl<Any?>(4), QuadFunction {
    /**
     * Read by the row index argument; each element is cast to BettingOrAdItem.
     */
    val rows: List<*> = rows

    override fun applyQuad(
        o: Any?,
        o1: Any?,
        o2: Any?,
        o3: Any?
    ): Any? {
        val n = o as ModifierDecorator
        val intValue = (o1 as Number).toInt()
        val wm = o2 as ComposeContext
        val intValue1 = (o3 as Number).toInt()
        // Adds 4 when the composer reports a changed scope or 2 when it is unchanged, unless the
        // caller already set the bits in 6.
        val i1 = if ((intValue1 and 6) == 0) {
            (if (wm.changed(n)) 4 else 2) or intValue1
        } else {
            intValue1
        }
        // Does the same for the index in bits 0x30: 32 when it changed and 16 when it did not.
        val flags = if ((intValue1 and 0x30) == 0) i1 or (if (wm.changedInt(intValue)) 32 else 16) else i1
        // Skip when neither the scope nor the index changed.
        if ((flags and 0x93) == 146 && wm.isSkipping()) {
            wm.skipToGroupEnd()
        } else {
            val l1a1 = rows[intValue] as BettingOrAdItem
            // This outer group wraps every branch and closes after the type dispatch, so each
            // branch must leave its own groups balanced.
            wm.startReplaceableGroup(-2083121704)
            // Empty marks a slot with nothing remembered yet, so each cached value below is
            // computed on first composition.
            val empty = ComposeContext.Defaults.Empty
            val rowsSnapshot = this.rowsSnapshot
            if (l1a1 is BettingOrAdItem.Competition) {
                wm.startReplaceableGroup(-2083229151)
                wm.startReplaceableGroup(1456821664)
                // The flag is recomputed only when rowsSnapshot changed or nothing is remembered
                // yet; otherwise the earlier Boolean is reused.
                val z2 = wm.changed(rowsSnapshot)
                var o4 = wm.rememberedValue()
                if (z2 || o4 === empty) {
                    // The divider is hidden when a round title follows.
                    o4 = rowsSnapshot.getOrNull(intValue + 1) !is BettingOrAdItem.Round
                    wm.updateRememberedValue(o4)
                }
                val booleanValue = o4 as Boolean
                wm.endReplaceableGroup()
                // The flag is true unless the next row is a Round; the last row gets true because
                // getOrNull returns null there.
                FavouritesHeader.Content(l1a1.competition, booleanValue, onAction, wm, 0)
                wm.endReplaceableGroup()
            } else {
                if (l1a1 is BettingOrAdItem.Match) {
                    wm.startReplaceableGroup(-2082766600)
                    wm.startReplaceableGroup(1456835347)
                    val z3 = wm.changed(rowsSnapshot)
                    var o4 = wm.rememberedValue()
                    if (z3 || o4 === empty) {
                        // True for the last row, or when the next row is a competition or an ad;
                        // for example, a Match at index 5 of six rows finds no next row and gets
                        // true.
                        val next = rowsSnapshot.getOrNull(intValue + 1) as BettingOrAdItem?
                        o4 = next == null || next is BettingOrAdItem.Competition || next is BettingOrAdItem.Ad
                        wm.updateRememberedValue(o4)
                    }
                    val booleanValue = o4 as Boolean
                    wm.endReplaceableGroup()
                    wm.startReplaceableGroup(1456841106)
                    val z4 = wm.changed(rowsSnapshot)
                    var o5 = wm.rememberedValue()
                    if (z4 || o5 === empty) {
                        // True only for the final index; with six rows, that is index 5.
                        o5 = intValue == ListIndices.lastIndex(rowsSnapshot)
                        wm.updateRememberedValue(o5)
                    }
                    val booleanValue1 = o5 as Boolean
                    wm.endReplaceableGroup()
                    val h1 = l1a1
                    wm.startReplaceableGroup(1456845751)
                    // The click handler is rebuilt only when the composer sees a different item,
                    // and it wraps onItemClick together with this row.
                    val z5 = wm.changed(h1)
                    var o6 = wm.rememberedValue()
                    if (z5 || o6 === empty) {
                        o6 = AnalyticsTracker6(onItemClick, l1a1)
                        wm.updateRememberedValue(o6)
                    }
                    val function = o6 as Function0<*>
                    wm.endReplaceableGroup()
                    val a2 = h1.match
                    wm.startReplaceableGroup(1225318091)
                    // App colours come from the LocalAppColors composition local; each read below
                    // sits in the same group key 1225318091.
                    val p = wm.consume(AppCompositionLocals.LocalAppColors) as AppColors
                    wm.endReplaceableGroup()
                    val g1 = p.primaryBackground()
                    val vn2 = ColorValue(g1)
                    // The first flag chooses between the primary background colour and null, and
                    // the last-row flag goes in as the eighth argument.
                    MatchCardKt3.MatchCard(
                        a2, if (booleanValue) vn2 else null, onValueChange, h1.details, h1.options, function, h1.badge,
                        booleanValue1, null, 0L, 0.0f, false, wm, 0, 0, 3840
                    )
                    wm.endReplaceableGroup()
                } else if (l1a1 is BettingOrAdItem.Round) {
                    wm.startReplaceableGroup(-2081651313)
                    SectionTitleKt.SectionTitle(0, wm, l1a1.title)
                    wm.endReplaceableGroup()
                } else {
                    // The rectangle shape and the base modifier are shared by the remaining
                    // branches.
                    val a2 = AppShapes.Rectangle
                    val b1 = androidx.compose.ui.e.a.b
                    if (l1a1 is BettingOrAdItem.Ad) {
                        wm.startReplaceableGroup(-2081516897)
                        val a4 = l1a1.ad
                        wm.startReplaceableGroup(1456875161)
                        // The controller is remembered per ad value: it is built with
                        // ListPlacement once for each new ad and reused across recompositions.
                        val z4 = wm.changed(a4)
                        var o4 = wm.rememberedValue()
                        val a5 = l1a1.ad
                        if (z4 || o4 === empty) {
                            o4 = PagerController(AdConfig2.ListPlacement.INSTANCE, a5, false, 12)
                            wm.updateRememberedValue(o4)
                        }
                        val j1 = o4 as PagerController<*>
                        wm.endReplaceableGroup()
                        // The placement type chooses the composable; banner and card pass the same
                        // modifier argument, while native builds one from the secondary background
                        // colour and the rectangle shape.
                        if (a5 is AdPlacement.PlaceholderBanner) {
                            wm.startReplaceableGroup(-2081353000)
                            LoadingOverlayKt.LoadingOverlay(
                                j1, null, androidx.compose.foundation.layout.g.b(0.0f, 8f, 0.0f, 0.0f, 13), 0L, null,
                                wm, 384, 26
                            )
                            wm.endReplaceableGroup()
                        } else if (a5 is AdPlacement.PlaceholderCard) {
                            wm.startReplaceableGroup(-2081095080)
                            ShowSurfaceKt.ShowSurface(
                                j1, null, androidx.compose.foundation.layout.g.b(0.0f, 8f, 0.0f, 0.0f, 13), 0L, null,
                                wm, 384, 26
                            )
                            wm.endReplaceableGroup()
                        } else if (a5 is AdPlacement.PlaceholderNative) {
                            wm.startReplaceableGroup(1456896944)
                            wm.startReplaceableGroup(1225318091)
                            val p = wm.consume(AppCompositionLocals.LocalAppColors) as AppColors
                            wm.endReplaceableGroup()
                            SectionContentKt.SectionContent(
                                j1, androidx.compose.foundation.a.b(b1, p.secondaryBackground(), a2), null, null,
                                wm, 0, 12
                            )
                            wm.endReplaceableGroup()
                        } else {
                            // Any other placement opens and closes an empty group, drawing nothing
                            // while keeping the group sequence consistent.
                            wm.startReplaceableGroup(-2080617680)
                            wm.endReplaceableGroup()
                        }
                        wm.endReplaceableGroup()
                    } else if (l1a1 == BettingOrAdItem.Empty.INSTANCE) {
                        wm.startReplaceableGroup(-2080533732)
                        MatchListScreenKt.EmptyListItem(0, 1, wm, null)
                        wm.endReplaceableGroup()
                    } else if (l1a1 is BettingOrAdItem.Feedback) {
                        wm.startReplaceableGroup(-2080420055)
                        wm.startReplaceableGroup(1225318091)
                        val r = AppCompositionLocals.LocalAppColors
                        val p = wm.consume(r) as AppColors
                        wm.endReplaceableGroup()
                        val e1 = androidx.compose.foundation.a.b(b1, p.primaryBackground(), a2)
                        // Feedback builds its layout node by hand: a top-start box measure policy,
                        // the composite key hash, the current locals and a materialised modifier
                        // are set on the node before RatingCard is emitted inside it.
                        val measurePolicy = BoxMeasure.rememberBoxMeasurePolicy(Alignments.Defaults.TopStart, false)
                        val i2 = wm.currentCompositeKeyHash()
                        val localMap = wm.currentCompositionLocalMap()
                        val e2 = androidx.compose.ui.c.c(wm, e1)
                        val constructor = ComposeNodeFactories.Nodes.Constructor
                        // The node can only be built with a NodeOps applier; any other applier
                        // reaches invalidApplier and then a thrown NullPointerException.
                        if (wm.applier() !is NodeOps) {
                            ComposeHelpersKt.invalidApplier()
                            throw NullPointerException()
                        }
                        wm.startReusableNode()
                        // A new node is created on first insertion; on recomposition the existing
                        // node is reused.
                        if (wm.inserting()) {
                            wm.createNode(constructor)
                        } else {
                            wm.useNode()
                        }
                        NodeUpdater.set(wm, measurePolicy, ComposeNodeFactories.Nodes.SetMeasurePolicy)
                        NodeUpdater.set(wm, localMap, ComposeNodeFactories.Nodes.SetResolvedCompositionLocals)
                        val setKeyHash = ComposeNodeFactories.Nodes.SetCompositeKeyHash
                        // The key hash is reapplied only on insertion or when the remembered value
                        // differs from the current hash.
                        if (wm.inserting() || wm.rememberedValue() != i2) {
                            CompositeKeyHelper.applyCompositeKeyHash(i2, wm, i2, setKeyHash)
                        }
                        NodeUpdater.set(wm, e2, ComposeNodeFactories.Nodes.SetModifier)
                        val a3 = l1a1.feedback
                        wm.startReplaceableGroup(1225318091)
                        val p1 = wm.consume(r) as AppColors
                        wm.endReplaceableGroup()
                        val e3 = androidx.compose.foundation.layout.g.j(
                            androidx.compose.foundation.a.b(b1, p1.primaryBackground(), a2), 0.0f, 8f, 0.0f, 0.0f, 13
                        )
                        RatingComposablesKt.RatingCard(a3, FeedbackScreen.Source.Matches, e3, null, wm, 56, 8)
                        // Closes the node opened by startReusableNode, after RatingCard has
                        // composed inside it.
                        wm.endNode()
                        wm.endReplaceableGroup()
                    } else if (l1a1 is BettingOrAdItem.BettingBanner) {
                        wm.startReplaceableGroup(-2079828730)
                        var o4: Any? = null
                        // An exception of any type during resolution is swallowed, leaving the
                        // navigator null for both the launched effect and the click handler.
                        try {
                            o4 = ServiceLocator.resolve(MatchListNavigator::class.java)
                        } catch (e1: Exception) {
                        }
                        val av = o4 as MatchListNavigator?
                        ComposeRunner.launchEffect(MatchListNavigationEffect(av, null), wm)
                        val a3 = l1a1.banner
                        // Dark theme picks darkContent; otherwise lightContent is used.
                        val s = if (ResourceHelper.isDarkTheme(wm)) a3.darkContent else a3.lightContent
                        val a4 = l1a1.banner
                        val e1 = androidx.compose.foundation.layout.i.d(
                            androidx.compose.foundation.layout.i.e(b1, a4.height), 1.0f
                        )
                        val d1 = a4.contentKey
                        wm.startReplaceableGroup(1456947574)
                        var o5 = wm.rememberedValue()
                        // Remembered with no key, so BannerSizeCallback is stored once and reused
                        // for this slot; the semantics callbacks below follow the same pattern.
                        if (o5 === empty) {
                            o5 = BannerSizeCallback.INSTANCE
                            wm.updateRememberedValue(o5)
                        }
                        val function = o5 as Function1<*, *>
                        wm.endReplaceableGroup()
                        WebViewKt.BannerWebView(s, e1, false, true, d1, function, BannerClickHandler(av), null, wm, 199680, 132)
                        wm.endReplaceableGroup()
                    } else if (l1a1 is BettingOrAdItem.BettingOffers) {
                        wm.startReplaceableGroup(-2078517926)
                        wm.startReplaceableGroup(1225318091)
                        val p = wm.consume(AppCompositionLocals.LocalAppColors) as AppColors
                        wm.endReplaceableGroup()
                        val g1 = p.primaryBackground()
                        val a3 = l1a1.offers
                        val a4 = MatchListNavigator.Screen.MatchList
                        wm.startReplaceableGroup(1456983233)
                        var o4 = wm.rememberedValue()
                        if (o4 === empty) {
                            o4 = StatusEightSetter.INSTANCE
                            wm.updateRememberedValue(o4)
                        }
                        val function = o4 as Function1<*, *>
                        wm.endReplaceableGroup()
                        BettingOffersKt.BettingOffersList(
                            a3, a4, g1,
                            androidx.compose.foundation.layout.g.j(
                                androidx.compose.foundation.a.b(RowSemanticsElement(function), g1, a2),
                                0.0f, 8f, 0.0f, 0.0f, 13
                            ), wm, 48, 0
                        )
                        wm.endReplaceableGroup()
                    } else if (l1a1 is BettingOrAdItem.Header) {
                        wm.startReplaceableGroup(1456992085)
                        val a3 = l1a1.text
                        wm.startReplaceableGroup(1456995507)
                        var o4 = wm.rememberedValue()
                        if (o4 === empty) {
                            o4 = HeaderSemantics.INSTANCE
                            wm.updateRememberedValue(o4)
                        }
                        val function = o4 as Function1<*, *>
                        wm.endReplaceableGroup()
                        LabelTextKt2.HeaderLabel(a3, RowSemanticsElement(function), wm, 0, 0)
                        wm.endReplaceableGroup()
                    } else {
                        // Caption is the last handled type; any other item throws the exception
                        // built by noWhenBranch.
                        if (l1a1 !is BettingOrAdItem.Caption) {
                            throw NoWhenBranchHelper.noWhenBranch(wm, 1456823179)
                        }
                        wm.startReplaceableGroup(1456998997)
                        val a3 = l1a1.text
                        wm.startReplaceableGroup(1457002419)
                        var o4 = wm.rememberedValue()
                        if (o4 === empty) {
                            o4 = CaptionSemantics.INSTANCE
                            wm.updateRememberedValue(o4)
                        }
                        val function = o4 as Function1<*, *>
                        wm.endReplaceableGroup()
                        LabelTextKt.CaptionLabel(a3, RowSemanticsElement(function), wm, 0, 0)
                        wm.endReplaceableGroup()
                    }
                }
            }
            // Closes the outer group opened before the type dispatch.
            wm.endReplaceableGroup()
        }
        return Unit
    }
}
