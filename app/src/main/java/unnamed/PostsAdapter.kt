/*
 * Lists a user's posts in a RecyclerView, with loader entries shown as a second row type.
 * getItemViewType maps PostLoader items to type 1 and all others to 0, onCreateViewHolder builds
 * the matching holder, and onBindViewHolder fills only post rows. userName and userImageUrl are
 * shared by every row and read at bind time, so rows bound before they are set use the empty
 * defaults.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import landaZo.core.R
import landaZo.core.domain.model.Post
import landaZo.core.domain.model.PostComment
import landaZo.core.domain.model.PostLoader
import landaZo.core.domain.model.PostReply
import landaZo.core.view.ResizableTextView

/**
 * A RecyclerView adapter to handle the user's posts and the loader view for loading more.
 */
class PostsAdapter(errorHandler: ProfileViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Stored under its error-handler type and handed to every comment view on bind.
     */
    val errorHandler: LandaZoErrorHandler = errorHandler
    val loader: PostLoader = PostLoader.newInstance()
    /**
     * Backs all rows, posts and loader entries alike; item count and positions come straight from
     * this list.
     */
    val posts = ArrayList<Post>()
    var userName = ""
    var userImageUrl = ""

    override fun getItemCount(): Int = posts.size

    override fun getItemViewType(position: Int): Int {
        val post = posts[position]
        // Any PostLoader becomes a loader row, wherever it sits in the list.
        return if (post is PostLoader) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.landazo_core_item_post,
                parent,
                false
            )
            // Looks up a required child view, failing like generated view bindings do
            fun requireChild(id: Int): View =
                ViewBindings.findChildViewById<View>(view, id)
                    ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
            // The guidelines are looked up only to check that they exist and have the right type,
            // and a missing one throws.
            requireChild(R.id.guide_line_end) as Guideline
            requireChild(R.id.guide_line_start) as Guideline
            requireChild(R.id.guide_line_top) as Guideline
            val separator = requireChild(R.id.separator)
            val separatorEnd = requireChild(R.id.separator_end)
            val articleDescription = requireChild(R.id.landazo_core_article_description) as TextView
            val articleImage = requireChild(R.id.landazo_core_article_image) as ImageView
            val comment = requireChild(R.id.landazo_core_comment) as ResizableTextView
            val time = requireChild(R.id.landazo_core_time) as TextView
            val title = requireChild(R.id.landazo_core_title) as TextView
            val userImage = requireChild(R.id.landazo_core_user_image) as ImageView
            // The binding receives the root and the eight views looked up above, without the
            // guidelines.
            val binding = ItemPostBinding(
                view as ConstraintLayout,
                separator,
                separatorEnd,
                articleDescription,
                articleImage,
                comment,
                time,
                title,
                userImage
            )
            PostViewHolder(binding)
        } else {
            val binding = LoadMoreBinding.inflate(LayoutInflater.from(parent.context), parent)
            LoaderViewHolder(binding.rootView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val post = posts[position]
        // Loader rows have nothing to fill.
        if (holder is PostViewHolder) {
            val binding = holder.binding
            val itemView = holder.itemView
            // A comment names the user, a reply also names the replied-to user, and any other post
            // type gets an empty title.
            binding.landazoCoreTitle.text = when (post) {
                is PostComment -> itemView.context.getString(R.string.landazo_core_posted, userName)
                is PostReply -> itemView.context.getString(
                    R.string.landazo_core_replied_to,
                    userName,
                    post.replyToUserName
                )
                else -> ""
            }
            binding.landazoCoreTime.text = getTimeString(itemView.context, post.time)
            val commentView = binding.landazoCoreComment
            commentView.setLandaZoErrorHandler(errorHandler)
            val text = post.comment
            // A recycled view may still hold another post's expanded text, so the limit, collapsed
            // state and full text are reset before applyMaxLines runs with the four-line limit.
            commentView.collapsedMaxLines = RESIZABLE_TEXT_VIEW_MAX_LINES
            commentView.setMaxLines(RESIZABLE_TEXT_VIEW_MAX_LINES)
            commentView.expandedState.set(false)
            commentView.fullText = text
            commentView.textUpdated = true
            commentView.applyMaxLines(commentView.collapsedMaxLines, null, true)
            binding.landazoCoreArticleDescription.text = post.articleDescription
            val context = itemView.context
            // Both images are requested again on every bind, so a recycled row asks for this
            // post's images.
            context.loadAvatar(userImageUrl, binding.landazoCoreUserImage)
            context.loadImageWithTransforms(post.articleImageUrl, binding.landazoCoreArticleImage)
        }
    }

    // Formats a post time given in seconds as a relative or absolute date
    private fun getTimeString(context: Context, time: Double): String {
        // Fractions are kept to the millisecond, so 1700000000.5 becomes 1700000000500.
        val mills = (time * 1000L).toLong()
        // The conversions truncate, so 5400 elapsed seconds give 90 minutes, 1 hour and 0 days.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - mills)
        val minutes = TimeUnit.SECONDS.toMinutes(seconds)
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val days = TimeUnit.SECONDS.toDays(seconds)
        return when {
            // Only a time at least a second in the future gives negative seconds, and it reads as
            // just now.
            seconds < 0L -> context.getString(R.string.landazo_core_just_now)
            // Units are checked from largest to smallest, so the first nonzero one is shown.
            // Beyond seven days a date appears instead, with the year only when it differs from
            // the current year: 8 days gives "d MMM" and exactly 7 gives the days-ago text.
            days != 0L -> if (days > 7L) {
                val locale = Locale.getDefault()
                val date = Date(mills)
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = mills
                if (Calendar.getInstance().get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
                    SimpleDateFormat("d MMM", locale).format(date)
                } else {
                    SimpleDateFormat("d MMM, yyyy", locale).format(date)
                }
            } else context.getString(R.string.landazo_core_days_ago)
                .format(days)
            hours != 0L -> context.getString(R.string.landazo_core_hours_ago)
                .format(hours)
            minutes != 0L -> context.getString(R.string.landazo_core_minutes_ago)
                .format(minutes)
            else -> context.getString(R.string.landazo_core_just_now)
        }
    }

    /**
     * Keeps the post row's binding so onBindViewHolder can reach its views.
     */
    inner class PostViewHolder(val binding: ItemPostBinding) : RecyclerView.ViewHolder(binding.rootView) {
        val timeFormatter = CompactNumberFormatter(itemView.context)
    }

    inner class LoaderViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private companion object {
        /**
         * Collapsed line limit applied to every post's comment text.
         */
        const val RESIZABLE_TEXT_VIEW_MAX_LINES = 4
    }
}
