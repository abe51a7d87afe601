package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import landaZo.common.options.theme.LandaZoThemeParams
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.model.config.Config
import landaZo.core.presentation.flow.login.LoginActivity

/**
 * Called by held CommentCreationViewModel2.startLoginUIFlow and ConversationViewModel2.startLogin: opens
 * the SDK's own sign-in screen (LoginActivity, with the post id and theme params its base activity reads) when the
 * spot's config turns the SDK's login UI on (mobile-sdk login_ui_enabled); otherwise a guest can't be signed in here,
 * which the callers answer with the guests-can't-post message.
 */
class StartLoginUIFlowUseCase(private val config: () -> Config?) {
    operator fun invoke(activityContext: Context, postId: String?, themeParams: LandaZoThemeParams): LandaZoResponse<Unit> {
        if (config()?.mobileSdk?.isLoginUIEnabled != true) return LandaZoResponse.Error(GuestUnableToPostException())
        val intent = Intent(activityContext, LoginActivity::class.java)
            .putExtra("post_id", postId)
            .putExtra("extra_theme_params", themeParams)
        // Started from outside an activity (a view model's application context), the screen needs its own task.
        if (activityContext !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activityContext.startActivity(intent)
        return LandaZoResponse.Success(Unit)
    }
}

/** A guest the SDK can't sign in can't post (held CommentCreationViewModel2 checks for it). */
class GuestUnableToPostException : Exception("Guests can't post: the SDK's login UI is off")
