/*
 * Defines three composable slots drawing section decorations: a column holding a divider-colored
 * spacer, a spacer with rounded bottom corners, and an uppercased label. Each reads colors and
 * dimensions from composition locals and skips its body when the flags show no change and the
 * composer is skipping.
 */
package unnamed

import com.nornera.mobile.android.feature.sportsdata.ui.R
import java.util.Locale

object SectionSlots {

	@JvmField
	val sectionHeaderSlot = ComposableLambdaSlot(853869400, SectionHeaderContent, false)

	@JvmField
	val sectionSpacerSlot = ComposableLambdaSlot(733232897, SectionSpacerContent, false)

	@JvmField
	val genericKeySlot = ComposableLambdaSlot(-518040641, GenericKeyLabelContent, false)

	object SectionHeaderContent : TriFunction {
		override fun apply(
			o: Any?,
			o1: Any?,
			o2: Any?
		): Any? {
			// Arguments arrive untyped: a modifier decorator, the composer, then an integer of
			// change flags.
			val n = o as ModifierDecorator
			val wm = o1 as Composer
			val intValue = (o2 as Number).toInt()

			// With the 0xE bits unset, 4 is merged in when n changed, else 2; e.g. flags 0 and
			// unchanged n give 2, and 2 and 0x5B is 2, not 18, so the body runs.
			val dirty = if ((intValue and 0xE) == 0) intValue or (if (wm.changed(n)) 4 else 2) else intValue

			if ((dirty and 0x5B) == 18 && wm.isSkipping()) {
				// Skipping leaves the previously emitted content in place.
				wm.skipToGroupEnd()
			} else {
				val b = androidx.compose.ui.e.a.b

				val modifier = InsetModifiers.applyInsets(
					b,
					n,
				)

				// The column stacks children from the top, aligned to the start edge.
				val cp = ColumnMeasurePolicies.columnMeasurePolicy(Arrangements.top, Alignments.Defaults.start, wm, 0)

				// Key hash, locals and materialized modifier are captured before the node is
				// created so they can be written onto it.
				val i1 = wm.currentCompositeKeyHash()
				val localMap = wm.currentLocalMap()
				val materialized = androidx.compose.ui.c.c(wm, modifier)
				val factory = LayoutNodeOps.Setters.constructor

				// Column content may only be emitted into a UI node tree
				if (wm.applier() !is UiApplier) {
					ComposeErrors.invalidApplier()
				}

				// A new node is created only while inserting; otherwise the existing one is
				// reused. This must stay paired with endNode below.
				wm.startReusableNode()
				if (wm.isInserting()) {
					wm.createNode(factory)
				} else {
					wm.useNode()
				}

				NodeUpdater.set(wm, cp, LayoutNodeOps.Setters.setMeasurePolicy)
				NodeUpdater.set(wm, localMap, LayoutNodeOps.Setters.setLocalMap)

				val j = LayoutNodeOps.Setters.setCompositeKeyHash
				// The key hash is written only on insertion or when it differs from the remembered
				// value, avoiding redundant node updates.
				if (wm.isInserting() || wm.rememberedValue() != i1) {
					CompositeKeyHashes.update(i1, wm, i1, j)
				}

				NodeUpdater.set(wm, materialized, LayoutNodeOps.Setters.setModifier)
				// Content starts only after all node properties are set.
				NodeGroups.beginContent(wm, 0)

				// Each composition-local read sits in its own replaceable group; every start must
				// be matched by an end.
				wm.startReplaceableGroup(1225318091)
				val p = wm.consume(ColorLocals.localColorScheme) as AppColorScheme
				wm.endReplaceableGroup()

				// The spacer fills a rectangle in the scheme's divider color.
				Spacers.spacerBox(
					androidx.compose.foundation.layout.i.e(
						androidx.compose.foundation.layout.i.d(
							androidx.compose.foundation.a.b(
								b,
								p.dividerColor(),
								Shapes.rectangle,
							),
							1.0f
						),
						6
					),
					wm
				)

				wm.endNode()
			}
			return Unit
		}
	}

	object SectionSpacerContent : TriFunction {
		override fun apply(
			o: Any?,
			o1: Any?,
			o2: Any?
		): Any? {
			val n = o as ModifierDecorator
			val wm = o1 as Composer
			val intValue = (o2 as Number).toInt()

			val dirty = if ((intValue and 0xE) == 0) intValue or (if (wm.changed(n)) 4 else 2) else intValue

			if ((dirty and 0x5B) == 18 && wm.isSkipping()) {
				wm.skipToGroupEnd()
			} else {
				val sized = androidx.compose.foundation.layout.i.d(
					InsetModifiers.applyInsets(androidx.compose.ui.e.a.b, n),
					1.0f
				)

				wm.startReplaceableGroup(1045258372)
				val dimensLocal = DimenLocals.localDimens
				wm.consume(dimensLocal) as Dimens
				wm.endReplaceableGroup()

				val cornerRadius = Dimens.cornerRadius

				wm.startReplaceableGroup(1045258372)
				wm.consume(dimensLocal) as Dimens
				wm.endReplaceableGroup()

				// Only the bottom corners are rounded
				val clipped = ClipModifiers.clip(
					sized,
					RoundedShapes.roundedCornerShape(0.0f, 0.0f, cornerRadius, cornerRadius, 3)
				)

				wm.startReplaceableGroup(1225318091)
				val p1 = wm.consume(ColorLocals.localColorScheme) as AppColorScheme
				wm.endReplaceableGroup()

				// The clipped modifier is filled with the divider color, so the fill shows the
				// rounded bottom corners.
				Spacers.spacerBox(
					androidx.compose.foundation.layout.i.e(
						androidx.compose.foundation.a.b(
							clipped,
							p1.dividerColor(),
							Shapes.rectangle,
						),
						28
					),
					wm
				)
			}
			return Unit
		}
	}

	object GenericKeyLabelContent : Function2<Any?, Any?, Any?> {
		override fun invoke(
			o: Any?,
			o1: Any?
		): Any? {
			val wm = o as Composer

			// With no modifier parameter, only composer flags decide skipping; flags 2 with a
			// skipping composer skip the body.
			if (((o1 as Number).toInt() and 0xB) == 2 && wm.isSkipping()) {
				wm.skipToGroupEnd()
			} else {
				val b = androidx.compose.ui.e.a.b

				wm.startReplaceableGroup(1225318091)
				val r = ColorLocals.localColorScheme
				val p = wm.consume(r) as AppColorScheme
				wm.endReplaceableGroup()

				val a_ = androidx.compose.foundation.layout.i.d(
					androidx.compose.foundation.a.b(
						b,
						p.dividerColor(),
						Shapes.rectangle,
					),
					1.0f
				)

				wm.startReplaceableGroup(1045258372)
				wm.consume(DimenLocals.localDimens) as Dimens
				wm.endReplaceableGroup()

				val padded = androidx.compose.foundation.layout.g.g(
					a_,
					Dimens.contentPadding,
					16
				)

				// Uppercasing uses Locale.ROOT so the label reads the same under any device
				// locale.
				val s = TextCasing.upperCaseInGroup(
					StringResources.stringResource(R.string.generic_key, wm),
					Locale.ROOT,
					"toUpperCase(...)",
					wm,
					1859588748
				)

				val v = wm.consume(TypographyLocals.localTypography) as AppTypography
				wm.endReplaceableGroup()
				// The label style comes from the app typography read from its composition local.
				val style = v.labelStyle()

				wm.startReplaceableGroup(1225318091)
				val p1 = wm.consume(r) as AppColorScheme
				wm.endReplaceableGroup()

				// Draws the label with the padded divider-colored modifier and the scheme's label
				// color.
				TextComposables.text(
					s,
					style,
					padded,
					p1.labelColor(),
					0L,
					0L,
					0L,
					null,
					null,
					0L,
					false,
					0.0f,
					wm,
					0,
					0,
					4080
				)
			}
			return Unit
		}
	}
}
