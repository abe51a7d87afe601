package unnamed

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

public object DefaultConfigHolder {
    /**
     * Built once, on first access of the object, and without a provided value it fails ("No ArticleDetailsPageActions provided").
     */
    public val defaultConfig: ProvidableCompositionLocal<ArticleCallbacks> = staticCompositionLocalOf { error("No ArticleDetailsPageActions provided") }
}
