/*
 * Renders an HTML fragment inside a configurable WebView as a composable. Caller change flags are
 * extended into per-parameter slots, and omitted arguments are filled with defaults or resolved
 * from the dependency scope, as are theme, text-size and style providers. The theme mode and
 * system night mode give a dark flag, which together with the text size yields a CSS style. The
 * fragment is wrapped into a full document carrying that style, plus a dir attribute for
 * right-to-left layouts. The document goes to ConfigurableWebView with callbacks and a WebView
 * reference that a cleanup effect shares.
 */
package unnamed

import android.content.res.Configuration
import android.webkit.WebView
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.LayoutDirection

/**
 * defaults has one bit per parameter the caller left out, from 0x1 for content up to 0x40 for
 * loader. changed holds the caller's change information in three-bit slots, one per parameter
 * starting at bit 1, plus bit 0, which asks to keep earlier defaults.
 */
fun HtmlContent(
    content: String,
    modifier: Modifier?,
    userAgent: String?,
    onLoaded: Function1<Boolean, Unit>?,
    key: ContentKey?,
    sourceFactory: KeyedSourceFactory?,
    loader: ContentLoader?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // These are reassignable copies, because defaulting overwrites them and the restart lambda
    // captures the final values.
    var modifier: Modifier? = modifier
    var userAgent: String? = userAgent
    var onLoaded: Function1<Boolean, Unit>? = onLoaded
    val startRestartGroup = composer.startRestartGroup(23669671)
    // n2 extends changed slot by slot: content uses 0xE, and each later parameter's slot sits
    // three bits higher, up to 0x380000 for loader.
    var n2 = changed
    // An omitted argument sets both 2 and 4 in its slot. A supplied argument the caller said
    // nothing about gets 4 if it compares changed and 2 if not; for example, a changed modifier
    // gives n2 or 32.
    if (defaults and 0x1 != 0) {
        n2 = (n2 or 0x6)
    } else if (n2 and 0xE == 0) {
        n2 = (n2 or if (startRestartGroup.changed(content)) 4 else 2)
    }
    if (defaults and 0x2 != 0) {
        n2 = (n2 or 0x30)
    } else if (n2 and 0x70 == 0) {
        n2 = (n2 or if (startRestartGroup.changed(modifier)) 32 else 16)
    }
    if (defaults and 0x4 != 0) {
        n2 = (n2 or 0x180)
    } else if (n2 and 0x380 == 0) {
        n2 = (n2 or if (startRestartGroup.changed(userAgent)) 256 else 128)
    }
    if (defaults and 0x8 != 0) {
        n2 = (n2 or 0xC00)
    } else if (n2 and 0x1C00 == 0) {
        n2 = (n2 or if (startRestartGroup.changedInstance(onLoaded)) 2048 else 1024)
    }
    var key = key
    // When key is omitted, its slot is marked unchanged (8192) without any comparison; only a
    // supplied key is compared.
    if (n2 and 0xE000 == 0) {
        defaults.also { it ->
            n2 = (n2 or if (it and 0x10 == 0) {
                if (startRestartGroup.changed(key)) 16384 else 8192
            } else {
                8192
            })
        }
    }
    var sourceFactory = sourceFactory
    // sourceFactory is never compared here; only its omitted case writes a value (0x10000) into
    // its slot.
    if (defaults and 0x20 != 0) {
        n2 = (n2 or 0x10000)
    }
    var loader = loader
    if (n2 and 0x380000 == 0) {
        defaults.also { it ->
            n2 = (n2 or if (it and 0x40 == 0) {
                if (startRestartGroup.changed(loader)) 1048576 else 524288
            } else {
                524288
            })
        }
    }
    // The body is skipped only when sourceFactory was omitted, the masked slots read as all
    // unchanged and the composer is skipping. All unchanged means 2 shifted into every slot:
    // 2+16+128+1024+8192+65536+524288 = 599186.
    if (defaults and 0x20 != 32 || (0x2DB6DB and n2) != 599186 || !startRestartGroup.isSkipping()) {
        startRestartGroup.startDefaults()
        val empty = Composer.Companion.Empty
        // When bit 0 of changed is set and the defaults are still valid, the earlier defaults
        // stand. The defaults group is skipped, and the key, sourceFactory and loader slots are
        // cleared for whichever of those were omitted.
        if (changed and 0x1 != 0 && !startRestartGroup.isDefaultsInvalid()) {
            startRestartGroup.skipToGroupEnd()
            val n3: Int = defaults
            if (n3 and 0x10 != 0) {
                n2 = n2 and 0xE000.inv()
            }
            if (n3 and 0x20 != 0) {
                n2 = n2 and 0x70000.inv()
            }
            if (n3 and 0x40 != 0) {
                n2 = n2 and 0x380000.inv()
            }
        } else {
            // Fresh defaults are a plain Modifier and no user agent. onLoaded gets a remembered
            // DefaultOnLoaded, which is created only while the slot holds Empty.
            if (defaults and 0x2 != 0) {
                modifier = Modifier
            }
            if (defaults and 0x4 != 0) {
                userAgent = null
            }
            if (defaults and 0x8 != 0) {
                startRestartGroup.startReplaceableGroup(-1664162457)
                var o: Any? = startRestartGroup.rememberedValue()
                if (o === empty) {
                    o = DefaultOnLoaded()
                    startRestartGroup.updateRememberedValue(o)
                }
                onLoaded = (o as Function1<Boolean, Unit>)
                startRestartGroup.endGroup(false)
            }
            // Defaulted dependencies are resolved from the current scope
            if (defaults and 0x10 != 0) {
                // Each omitted dependency is resolved when the scope compares changed or the slot
                // holds Empty. The two endGroup calls that follow pair with the two keys passed to
                // inGroups, the same keys opened explicitly for ThemeViewModel below.
                val scope: Scope = KoinScopeProvider.inGroups(startRestartGroup, -2042115543, startRestartGroup, -909570880)
                val z: Boolean = startRestartGroup.changed(null) or startRestartGroup.changed(null) or
                        startRestartGroup.changed(scope)
                var o2: Any? = startRestartGroup.rememberedValue()
                if (z || o2 === empty) {
                    o2 = ViewModelFactory.resolve(ContentKey::class.java, scope, null, null, startRestartGroup)
                }
                startRestartGroup.endGroup(false)
                startRestartGroup.endGroup(false)
                key = o2 as ContentKey
                // The resolved key's slot is cleared, as on the kept-defaults path.
                n2 = n2 and 0xE000.inv()
            }
            if (defaults and 0x20 != 0) {
                val scope2: Scope = KoinScopeProvider.inGroups(startRestartGroup, -2042115543, startRestartGroup, -909570880)
                val z2: Boolean = startRestartGroup.changed(null) or startRestartGroup.changed(null) or
                        startRestartGroup.changed(scope2)
                var o3: Any? = startRestartGroup.rememberedValue()
                if (z2 || o3 === empty) {
                    o3 = ViewModelFactory.resolve(KeyedSourceFactory::class.java, scope2, null, null, startRestartGroup)
                }
                startRestartGroup.endGroup(false)
                startRestartGroup.endGroup(false)
                sourceFactory = (o3 as KeyedSourceFactory)
                n2 = n2 and 0x70000.inv()
            }
            if (defaults and 0x40 != 0) {
                val scope3: Scope = KoinScopeProvider.inGroups(startRestartGroup, -2042115543, startRestartGroup, -909570880)
                val z3: Boolean = startRestartGroup.changed(null) or startRestartGroup.changed(null) or
                        startRestartGroup.changed(scope3)
                var o4: Any? = startRestartGroup.rememberedValue()
                if (z3 || o4 === empty) {
                    o4 = ViewModelFactory.resolve(ContentLoader::class.java, scope3, null, null, startRestartGroup)
                }
                startRestartGroup.endGroup(false)
                startRestartGroup.endGroup(false)
                loader = (o4 as ContentLoader)
                n2 = n2 and 0x380000.inv()
            }
        }
        startRestartGroup.endDefaults()
        // The same reference is handed to both HtmlContentCallbacks and WebViewCleanup, so both
        // act on one view.
        val mutableRefOf: MutableRef<WebView?> = MutableRef()
        val layoutDirection: LayoutDirection =
            startRestartGroup.consume(ComposeLocals.LocalLayoutDirection) as LayoutDirection
        // This replaceable group stays open through the three lookups and the style computation.
        // Its matching endGroup is the second of the pair after the style.
        startRestartGroup.startReplaceableGroup(1941845875)
        // This is the same lookup pattern as the defaults, written out: open both keyed groups,
        // get the scope, and resolve ThemeViewModel when the scope changed or nothing is stored.
        startRestartGroup.startKeyedGroup(-2042115543)
        val scaleStateProvider: Scope = ScopeProvider.fromComposer(startRestartGroup)
        startRestartGroup.startKeyedGroup(-909570880)
        val scaleStateProvider2: Boolean = startRestartGroup.changed(null) or startRestartGroup.changed(null) or
                startRestartGroup.changed(scaleStateProvider)
        var o5: Any? = startRestartGroup.rememberedValue()
        if (scaleStateProvider2 || o5 === empty) {
            o5 = ViewModelFactory.resolve(ThemeViewModel::class.java, scaleStateProvider, null, null, startRestartGroup)
        }
        startRestartGroup.endGroup(false)
        startRestartGroup.endGroup(false)
        val themeViewModel: ThemeViewModel = (o5 as ThemeViewModel)
        val textSizeStateProvider: Scope = KoinScopeProvider.inGroups(startRestartGroup, -2042115543, startRestartGroup, -909570880)
        val textSizeStateProvider2: Boolean = startRestartGroup.changed(null) or startRestartGroup.changed(null) or
                startRestartGroup.changed(textSizeStateProvider)
        var o6: Any? = startRestartGroup.rememberedValue()
        if (textSizeStateProvider2 || o6 === empty) {
            o6 = ViewModelFactory.resolve(SizeStateHolder::class.java, textSizeStateProvider, null, null, startRestartGroup)
        }
        startRestartGroup.endGroup(false)
        startRestartGroup.endGroup(false)
        val sizeStateHolder: SizeStateHolder = (o6 as SizeStateHolder)
        val styleProvider: Scope = KoinScopeProvider.inGroups(startRestartGroup, -2042115543, startRestartGroup, -909570880)
        val styleProvider2: Boolean = startRestartGroup.changed(null) or startRestartGroup.changed(null) or
                startRestartGroup.changed(styleProvider)
        var o7: Any? = startRestartGroup.rememberedValue()
        if (styleProvider2 || o7 === empty) {
            o7 = ViewModelFactory.resolve(StyleProvider::class.java, styleProvider, null, null, startRestartGroup)
        }
        startRestartGroup.endGroup(false)
        startRestartGroup.endGroup(false)
        val styleProvider3: StyleProvider = (o7 as StyleProvider)
        val themeModeState = CoroutineSupport.collectAsState(themeViewModel.themeMode, startRestartGroup)
        // System night mode means the UI_MODE_NIGHT_MASK bits (0x30) equal UI_MODE_NIGHT_YES
        // (0x20).
        var isDark: Boolean =
            (startRestartGroup.consume(LocalConfiguration) as Configuration).uiMode and 0x30 == 32
        val themeState: ConsentUiState = themeModeState.value as ConsentUiState
        startRestartGroup.startReplaceableGroup(1735176482)
        val themeState2: Boolean = startRestartGroup.changed(themeState)
        var themeState3: Any? = startRestartGroup.rememberedValue()
        // The result is dark when the mode is DARK, or SYSTEM while the system is in night mode;
        // any other mode is light. It is recomputed only when themeState compares changed.
        if (themeState2 || themeState3 === empty) {
            val currentMode = themeModeState.value as ConsentUiState
            themeState3 = currentMode == ConsentUiState.DARK || (currentMode == ConsentUiState.SYSTEM && isDark)
            startRestartGroup.updateRememberedValue(themeState3)
        }
        isDark = (themeState3 as Boolean)
        startRestartGroup.endGroup(false)
        val textSizeState = CoroutineSupport.collectAsState(sizeStateHolder.textSizeFlow(), startRestartGroup)
        val textSize: TextSize = textSizeState.value as TextSize
        startRestartGroup.startReplaceableGroup(1735180921)
        // The style is rebuilt when the dark flag or the text size changes. For example, a size
        // change alone still calls createStyle with the current dark flag.
        val cssStyle: Boolean = startRestartGroup.changedFlag(isDark) or startRestartGroup.changed(textSize)
        var themeState4: Any? = startRestartGroup.rememberedValue()
        if (cssStyle || themeState4 === empty) {
            themeState4 = styleProvider3.createStyle(isDark, textSizeState.value as TextSize)
            startRestartGroup.updateRememberedValue(themeState4)
        }
        val cssStyle1: CssStyle = (themeState4 as CssStyle)
        startRestartGroup.endGroup(false)
        // Closes the replaceable group opened before the view-model lookups.
        startRestartGroup.endGroup(false)
        startRestartGroup.startReplaceableGroup(-1664152850)
        val htmlUpdater: Boolean = startRestartGroup.changed(cssStyle1) or startRestartGroup.changed(layoutDirection)
        var scaleStateProvider3: Any? = startRestartGroup.rememberedValue()
        if (htmlUpdater || scaleStateProvider3 === empty) {
            // Only Rtl adds the attribute, giving <html dir="rtl">, while Ltr leaves <html >.
            val dirAttribute: String? = if (layoutDirection === LayoutDirection.Rtl) "dir=\"rtl\"" else null
            // The document is the html tag, then a head whose style element holds cssStyle1.value,
            // then a body containing content as given.
            scaleStateProvider3 = kotlin.text.b.b(
                MessageBuilder2.builderOf(
                    "\n            <html ",
                    dirAttribute ?: "",
                    ">\n            <head>\n            <style>\n            ",
                    cssStyle1.value,
                    "\n            </style>\n            </head>\n            <body>\n            "
                ).append(content).append("\n            </body>\n            </html>\n        ").toString()
            )
            startRestartGroup.updateRememberedValue(scaleStateProvider3)
        }
        val htmlText: String = (scaleStateProvider3 as String)
        startRestartGroup.endGroup(false)
        // Its openLink is passed to the callbacks along with the WebView ref, sourceFactory, key
        // and loader.
        val config: UrlHandlers = startRestartGroup.consume(DefaultConfigHolder.defaultConfig) as UrlHandlers
        startRestartGroup.startReplaceableGroup(-1664135029)
        var themeState5: Any? = startRestartGroup.rememberedValue()
        // The link handler has no keys: it is created when the slot holds Empty and reused after
        // that.
        if (themeState5 === empty) {
            themeState5 = DefaultLinkHandler()
            startRestartGroup.updateRememberedValue(themeState5)
        }
        val linkHandler = themeState5 as Function1<*, *>
        startRestartGroup.endGroup(false)
        // The flags pass modifier's slot (0x70) through unchanged and shift userAgent's slot
        // (0x380) left by six into 0xE000, matching their second and fifth positions here. For
        // example, an unchanged userAgent (128) becomes 8192.
        ConfigurableWebView(
            htmlText, modifier, false, false, userAgent, linkHandler,
            null, HtmlContentCallbacks(
                onLoaded,
                mutableRefOf,
                sourceFactory,
                key,
                config.openLink,
                loader
            ), startRestartGroup, 0x30000 or (n2 and 0x70) or ((n2 shl 6) and 0xE000), 76
        )
        // The cleanup effect is keyed on Unit and gets the same ref the callbacks received.
        ComposeEffects.rememberSideEffect1(Unit, WebViewCleanup(mutableRefOf), startRestartGroup)
    } else {
        startRestartGroup.skipToGroupEnd()
    }
    val endRestartGroup: RecomposeScope? = startRestartGroup.endRestartGroup()
    if (endRestartGroup != null) {
        // Recomposition reruns with the values held after defaulting, but with the original
        // changed and defaults masks.
        endRestartGroup.content = HtmlContentUpdate(
            content,
            modifier,
            userAgent,
            onLoaded,
            key,
            sourceFactory,
            loader,
            changed,
            defaults
        )
    }
}
