/*
 * Registers in Koin the Disqus Retrofit client, the comments loader and repository, the token
 * signer and a per-screen factory for the commenting view model. The loader and repository are
 * factories, so each injection builds a new one over the single shared CommentApi. The view-model
 * factory takes the screen's CoroutineScope as a definition parameter and resolves everything else
 * with get() from the same graph.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The comments part's Koin definitions: the Disqus client and what the commenting screen's state
 * (CommentingScreenState, built by CommentingViewModelFactory) takes.
 */
val commentsModule = module {
    // There is one client for the whole graph. Its base URL comes from the DISQUS_URL_PROPERTY
    // system property when that is set, and otherwise from the fixed fallback.
    single<CommentApi> {
        Retrofit.Builder()
            .baseUrl(System.getProperty(DISQUS_URL_PROPERTY) ?: "http://disqus.invalid/")
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(CommentApi::class.java)
    }
    factory<CommentsLoader> { DisqusCommentsLoader(get(), DISQUS_FORUM, DisqusHttpErrorParser(Gson(), get())) }
    factory {
        AuthTokenSigner(Gson(), SignedInUser(FirebaseAuth.getInstance()), object : KeyProvider { override fun getKeys() = emptySet<String>() }, get())
    }
    factory<CommentState> { DisqusCommentRepository(get(), DISQUS_FORUM, get(), DisqusHttpErrorParser(Gson(), get())) }
    // Callers must pass a CoroutineScope as the definition parameter, for example with
    // parametersOf. It is destructured here and handed on as the view model's scope.
    factory { (scope: CoroutineScope) ->
        CommentingViewModelFactory(
            context = androidContext(),
            commentRepository = get(),
            inputState = ViewHolder { },
            textValidator = InputValidator2 { if (it.isBlank()) InputTextState.Empty else InputTextState.Valid },
            analyticsReporter = UiMessagePoster { message ->
                val context = androidContext()
                // Only snackbars with a resource text are shown, as a short toast; any other
                // message is dropped. Posting to the main looper lets post be called from any
                // thread.
                if (message is UiMessage.Snackbar && message.text is UiText.Resource) {
                    Handler(Looper.getMainLooper()).post { Toast.makeText(context, message.text.id, Toast.LENGTH_SHORT).show() }
                }
            },
            navigator = get(),
            feedbackSender = CommentFeedback { name, params -> Analytics(androidContext()).logEvent(name, bundleOf(*params.toList().toTypedArray())) },
            loginState = LoggedInState { mutableStateOf(FirebaseAuth.getInstance().currentUser != null) },
            dispatchers = object : DispatchedFireAndForgetBlocking {
                override fun loadingDispatcher() = Dispatchers.IO
                override fun stateDispatcher() = Dispatchers.Main
            },
            preferences = PreferencesStore2 { key, default -> get<android.content.SharedPreferences>().getBoolean(key, default) },
            scope = scope,
        )
    }
}

/** Points the Disqus client elsewhere, e.g. `-Dnornera.disqus.url=http://127.0.0.1:8787/disqus/`. */
const val DISQUS_URL_PROPERTY = "nornera.disqus.url"
private const val DISQUS_FORUM = "nornera"
