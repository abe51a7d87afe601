/*
 * Provides composable accessors for the current colors, typography and shapes, plus a link check,
 * a component builder and a value getter.
 */
package unnamed

import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.zzmz

internal object ComposeAccessors : ComponentFactory, ValueProvider2 {
    val currentColors: ColorScheme
        @Composable get() = LocalColorScheme.current

    val currentTypography: TextStyleSet
        @Composable get() = LocalTypography.current

    val currentShapes: SourceProvider3
        @Composable get() = LocalShapes.current

    fun hasLinks(annotatedText: AnnotatedText): Boolean {
        val length = annotatedText.text.length
        // True only when some annotation is a LinkAnnotation overlapping the text range from 0 to
        // its length; null annotations give false.
        return annotatedText.annotations?.any { it.item is LinkAnnotation && rangesOverlap(0, length, it.start, it.end) } == true
    }

    override fun createComponent(block: (HttpClientHolder2) -> Unit): Component {
        val builder = HttpClientHolder2()
        // The block configures a fresh builder before it is wrapped.
        block.invoke(builder)
        return Component(builder)
    }

    override fun get(): Any? {
        return zzmz.zzax()
    }
}
