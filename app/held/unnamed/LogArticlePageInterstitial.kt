/*
 * Function reference bound to a SettingsHolder. Invoking it logs an article-screen interstitial
 * through the shared ad tracker, passing the holder's settings and the descriptor path.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl
class LogArticlePageInterstitial(settingsHolder: SettingsHolder) : FunctionReferenceImpl(
    0,
    settingsHolder,
    SettingsHolder::class.java,
    "logArticlePageInterstitial",
    "logArticlePageInterstitial()V",
    0,
), Function0<Unit> {

    override fun invoke() {
        val settingsHolder = this.receiver as SettingsHolder
        val path = Ad.Interstitial.ArticleScreen.descriptor.path
        AdTracker.instance.logInterstitial(settingsHolder.settings, path)
    }
}
