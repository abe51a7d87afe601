/*
 * Android helper extensions for building and opening URLs, collecting flows from a fragment's
 * lifecycleScope, reading generic type arguments by reflection, adding link spans and HTML to
 * TextViews, resolving theme colours, loading images with Glide, and adjusting windows, margins
 * and the keyboard. The helpers share no state. setCommunityGuidelines builds on extractHref and
 * setClickableLinks, and setClickableLinks falls back to the brand colour when no colour is given.
 * The fragment collectors stop only when lifecycleScope is cancelled on destroy, except the
 * STARTED-bound variant.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import landaZo.core.R
import java.lang.reflect.ParameterizedType
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop

/**
 * Read once, on first access, from the system resources, so later rotations or resizes do not
 * change the value.
 */
internal val screenWidthPixels by lazy { Resources.getSystem().displayMetrics.widthPixels }

/**
 * Keeps the existing URL and appends each pair, encoded and in list order, so duplicate keys are
 * added again rather than replaced; "p?b=1" with ("c", "d e") gives "p?b=1&c=d%20e".
 */
internal fun String.buildUrlWithParams(params: List<Pair<String, String>>): String {
    return Uri.parse(this).buildUpon()
        .apply { params.forEach { appendQueryParameter(it.first, it.second) } }
        .build()
        .toString()
}

/**
 * Collection runs on the main dispatcher for the whole life of lifecycleScope, including while the
 * fragment is stopped, unlike collectLatestLifecycleFlow.
 */
internal fun <T> Fragment.collect(
    flow: kotlinx.coroutines.flow.Flow<T>,
    collect: suspend (T) -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            flow.collect { collect(it) }
        }
    }

internal fun <T> Fragment.collectFlow(flow: kotlinx.coroutines.flow.Flow<T>, collect: suspend (T) -> Unit) {
    lifecycleScope.launch(Dispatchers.Main) {
        flow.collect(collect)
    }
}

/**
 * repeatOnLifecycle starts collecting each time the fragment reaches STARTED and cancels when it
 * drops below. collectLatest also cancels a handler still running when a newer value arrives.
 */
internal fun <T> Fragment.collectLatestLifecycleFlow(
    flow: kotlinx.coroutines.flow.Flow<T>,
    collect: suspend (T) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collectLatest(collect)
        }
    }
}

/**
 * Reads the type argument at index from the direct superclass, or from the superclass one level
 * higher when the direct one is a plain class. For class A : Base<String, Int>, index 1 gives
 * Integer's class. Other shapes throw IllegalStateException, and an index outside the argument
 * list throws.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Any.getTypeClass(index: Int): Class<T> {
    val genericSuperclass = this::class.java.genericSuperclass

    return when (genericSuperclass) {
        is ParameterizedType -> genericSuperclass.actualTypeArguments[index] as Class<T>
        is Class<*> -> {
            when (val parameterizedType = genericSuperclass.genericSuperclass) {
                is ParameterizedType -> parameterizedType.actualTypeArguments[index] as Class<T>
                else -> error("Cannot determine the type class)")
            }
        }
        else -> error("Cannot determine the type class)")
    }
}

/**
 * Each link text marks only its first occurrence in the current text. If a text is missing,
 * indexOf returns -1 and setSpan throws, and the catch then leaves the TextView without any of the
 * links.
 */
internal fun TextView.setClickableLinks(
    links: Array<Pair<String, (View) -> Unit>>,
    color: Int? = null,
    underline: Boolean = false) {
    try {
        val spannableString = SpannableString(this.text)
        links.forEach { (linkText, onClick) ->
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    // Collapses the selection left by the tap before redrawing, then runs the
                    // caller's handler.
                    Selection.setSelection((view as TextView).text as Spannable, 0)
                    view.invalidate()
                    onClick(view)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Runs after the default link styling, so the underline follows the flag
                    // rather than the default.
                    ds.isUnderlineText = underline
                }
            }
            val startIndex = text.toString().indexOf(linkText)
            spannableString.setSpan(
                clickableSpan,
                startIndex,
                startIndex + linkText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // A null color falls back to the core brand colour resource.
        val defaultLinkColor = color ?: ContextCompat.getColor(context, R.color.landazo_core_brand_color)
        this@setClickableLinks.setLinkTextColor(defaultLinkColor)

        // ClickableSpan only receives taps when LinkMovementMethod is set.
        movementMethod = LinkMovementMethod.getInstance()
        this@setClickableLinks.setText(spannableString, TextView.BufferType.SPANNABLE)
    } catch (_: Exception) {
    }
}

internal fun Context.openUrl(url: String) {
    CustomTabsIntent.Builder().build().launchUrl(this, Uri.parse(url))
}

/**
 * Resolves the attribute with references followed. Inline colour types are used as is, and a
 * resource id goes through ContextCompat. A result of 0, from an unresolved attribute or a fully
 * transparent colour, switches to fallbackColor.
 */
internal fun Context.getThemeColor(@AttrRes themeAttr: Int, @ColorRes fallbackColor: Int): Int {
    val typedValue = TypedValue()
    this.theme.resolveAttribute(themeAttr, typedValue, true)

    var color = when {
        arrayOf(TypedValue.TYPE_INT_COLOR_ARGB8,
            TypedValue.TYPE_INT_COLOR_ARGB4,
            TypedValue.TYPE_INT_COLOR_RGB8,
            TypedValue.TYPE_INT_COLOR_RGB4).any { it == typedValue.type } -> {
            typedValue.data
        }

        else -> {
            if (typedValue.resourceId != 0) ContextCompat.getColor(this, typedValue.resourceId) else 0
        }
    }

    if (color == 0) {
        color = ContextCompat.getColor(this, fallbackColor)
    }

    return color
}

internal fun TextView.setUrlSpanClickListener(onLinkClick: (String) -> Unit) {
    val spannableText = SpannableStringBuilder.valueOf(text)
    val urlSpans = spannableText.getSpans(0, spannableText.length, URLSpan::class.java)

    // Each URLSpan is replaced by a LinkClickSpan over the same range, so a tap passes the link to
    // onLinkClick.
    urlSpans.forEach { urlSpan ->
        spannableText.setSpan(
            LinkClickSpan(onLinkClick, urlSpan, false),
            spannableText.getSpanStart(urlSpan),
            spannableText.getSpanEnd(urlSpan),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Removed so that only the replacement span stays on that range.
        spannableText.removeSpan(urlSpan)
    }

    text = spannableText
    movementMethod = LinkMovementMethod.getInstance()
}

/**
 * Strips only inline styles of the exact form ` style="color:#RRGGBB"`, so `<span
 * style="color:#FF0000">x</span>` becomes `<span>x</span>`, while three-digit or multi-declaration
 * styles stay. The text then takes the TextView's own colour.
 */
@Suppress("DEPRECATION")
internal fun TextView.setHtmlText(htmlString: String) {
    val regex = " style=\"color:#([0-9a-fA-F]{6})\"".toRegex()
    val sanitizedString = regex.replace(htmlString, "")
    val spanned = Html.fromHtml(
        sanitizedString,
        Html.FROM_HTML_MODE_COMPACT or
                Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH
    )
    text = spanned
}

/**
 * Takes the first `<a` followed by whitespace and then `href="…"`, stopping at the next quote. `<a
 * href="/g">Rules</a>` gives "/g", an anchor with another attribute before href does not match,
 * and no match gives null.
 */
internal fun String.extractHref(): String? {
    val regex = "<a\\s+href=\"(.*?)\"".toRegex()
    val matchResult = regex.find(this)
    return matchResult?.groupValues?.getOrNull(1)
}

/**
 * htmlText is used only for its href, with "" when none is found. The displayed text comes from
 * localized prefix and suffix strings, and the suffix becomes the underlined link.
 */
internal fun TextView.setCommunityGuidelines(context: Context, htmlText: String, markdown: CommunityGuidelinesCallback?, color: Int?) {
    val localizedContext = LocaleUtils.wrapContext(context)
    val href = htmlText.extractHref() ?: ""
    val communityGuidelinesPrefix = localizedContext.getString(R.string.landazo_core_community_guidelines_prefix)
    val communityGuidelinesSuffix = localizedContext.getString(R.string.landazo_core_community_guidelines_suffix)
    text = "$communityGuidelinesPrefix $communityGuidelinesSuffix"
    setClickableLinks(
        arrayOf(
            communityGuidelinesSuffix to CommunityGuidelinesClickAction(href, markdown)
        ),
        color,
        underline = true
    )
}

internal fun Activity.setStatusAndNavigationBarColor(color: Int) {
    window.apply {
        // Without this flag the window does not paint the status and navigation bar colours set
        // below.
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = color
        navigationBarColor = color
    }
}

internal fun Context.loadImageWithTransforms(s: String?, imageView: ImageView) {
    Glide.with(this).asDrawable().load(s)
        .listener(ImageCollapseListener(imageView))
        .transform(CenterCrop(), CircleCrop())
        .into(imageView)
}

internal fun Context.loadAvatar(avatarUrl: String?, imageView: ImageView) {
    // Every "#" becomes "avatars/", so "#a1" ends the path in "avatars/a1". A null avatarUrl puts
    // the literal text "null" into the path.
    val imageUrl = "https://images.avatars.example/image/upload/f_png/${avatarUrl?.replace("#", "avatars/")}"
    Glide.with(this).load(imageUrl)

        .circleCrop()
        .placeholder(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_default_avatar))
        .error(ContextCompat.getDrawable(this, R.drawable.landazo_core_ic_default_avatar))
        .into(imageView)
}

@RequiresApi(Build.VERSION_CODES.M)
internal fun Activity.setLightStatusBar() {
    // ORs the flag in so that other visibility flags stay set, and the status bar icons turn dark.
    window.decorView.systemUiVisibility =
        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}

internal fun dpToPx(context: Context, dp: Int): Int {
    // Truncates toward zero: 3 dp at density 2.625 is 7.875, which becomes 7.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()
}

/**
 * -1 means keep the current margin, so setMargins(topMargin = 16) changes only the top, and -1
 * itself cannot be set. The cast throws if the layout params are not MarginLayoutParams.
 */
internal fun View.setMargins(leftMargin: Int = -1, topMargin: Int = -1, rightMargin: Int = -1, bottomMargin: Int = -1) {
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.apply {
        this.leftMargin = if (leftMargin == -1) this.leftMargin else leftMargin
        this.topMargin = if (topMargin == -1) this.topMargin else topMargin
        this.rightMargin = if (rightMargin == -1) this.rightMargin else rightMargin
        this.bottomMargin = if (bottomMargin == -1) this.bottomMargin else bottomMargin
    }
    // Reassigning the params makes the view request a new layout with the changed margins.
    layoutParams = params
}

internal fun View?.hideKeyboard() {
    // A null view does nothing.
    this ?: return
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
}

internal fun View.hide() {
    // GONE also removes the view from layout, unlike INVISIBLE.
    visibility = View.GONE
}

internal fun View.show() {
    visibility = View.VISIBLE
}
