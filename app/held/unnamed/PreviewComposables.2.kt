/*
 * Holds four preview composables stored as lambda objects. Two of them fill a top bar slot and a
 * tabs slot with search placeholders. A scaffold preview places both into the top bar layout, and
 * the fourth draws the popular-competitions section title. Each body first checks the changed
 * flags and skips its group when nothing changed and the composer allows skipping; otherwise it
 * emits its content.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.common.ui.R

object PreviewComposables {
    /**
     * A search bar placeholder that serves as the top bar slot of scaffoldPreview.
     */
    @JvmField
    val topBarPreview =
        ComposableLambdaImpl(
            -1_227_620_815,
            object : ComposableFunction3 {
                override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
                    val en = composer as Composer
                    // Skips when the changed flags report no new input and the composer is
                    // skipping; otherwise it emits a search bar placeholder with default
                    // arguments.
                    if (((changed as Number).toInt() and 0x51) == 16 && en.skipping) {
                        en.skipToGroupEnd()
                    } else {
                        SearchPlaceholders.searchBarPlaceholder(false, null, en, 0x0, 0x3)
                    }
                    return Unit
                }
            },
            false,
        )

    @JvmField
    val tabsPreview =
        ComposableLambdaImpl(
            1_208_938_419,
            object : ComposableFunction3 {
                override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
                    val en = composer as Composer
                    if (((changed as Number).toInt() and 0x51) == 16 && en.skipping) {
                        en.skipToGroupEnd()
                    } else {
                        // Emits a Competitions section placeholder and then a list placeholder, in
                        // that order.
                        SearchPlaceholders.sectionPlaceholder(
                            SearchResults.Section.Competitions,
                            false,
                            null,
                            null,
                            en,
                            0x6,
                            0xe,
                        )
                        SearchPlaceholders.listPlaceholder(false, null, en, 0x0, 0x3)
                    }
                    return Unit
                }
            },
            false,
        )

    /**
     * This must stay declared after topBarPreview and tabsPreview. It reads both fields during
     * object initialization, which runs top to bottom, so an earlier position would hand null to
     * the layout.
     */
    @JvmField
    val scaffoldPreview =
        ComposableLambdaImpl(
            1_482_116_703,
            object : Function2<Any?, Any?, Any?> {
                override fun invoke(composer: Any?, changed: Any?): Any? {
                    val en = composer as Composer
                    // This lambda takes no scope argument, so its skip check tests a different
                    // mask than the three-argument previews.
                    if (((changed as Number).toInt() and 0xb) == 2 && en.skipping) {
                        en.skipToGroupEnd()
                    } else {
                        TopBars.topBarLayout(topBarPreview, null, tabsPreview, true, en, 3462, 2)
                    }
                    return Unit
                }
            },
            false,
        )

    @JvmField
    val popularPreview =
        ComposableLambdaImpl(
            980_102_822,
            object : ComposableFunction3 {
                override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
                    val en = composer as Composer
                    if (((changed as Number).toInt() and 0x51) == 16 && en.skipping) {
                        en.skipToGroupEnd()
                    } else {
                        // The title spans the full width, with 12 dp of padding on each side and 4
                        // dp below.
                        val fullWidth = Modifier.fillMaxWidth(1.0f)
                        val f = 12.dp
                        val modifier = fullWidth.padding(start = f, end = f, bottom = 4.dp)
                        val text = StringResources.stringResource(R.string.page_search_popularCompetitions, en)
                        // The text style and the primary content color come from composition
                        // locals, and each read sits inside its own balanced replaceable group.
                        en.startReplaceableGroup(1859588748)
                        val textStyles = en.consume(ThemeLocals.textStyles) as AppTextStyles
                        en.endReplaceableGroup()
                        val style = textStyles.sectionTitle()
                        en.startReplaceableGroup(1225318091)
                        val colors = en.consume(ColorLocals.colors) as AppColors
                        en.endReplaceableGroup()
                        AppTexts.text(
                            text,
                            style,
                            modifier,
                            colors.contentPrimary(),
                            0L,
                            0L,
                            0L,
                            null,
                            null,
                            0L,
                            false,
                            0.0f,
                            en,
                            384,
                            0,
                            4080,
                        )
                    }
                    return Unit
                }
            },
            false,
        )
}
