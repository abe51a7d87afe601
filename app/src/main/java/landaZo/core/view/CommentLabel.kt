package landaZo.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import landaZo.core.R

/**
 * A comment's label view (landazo_core_item_comment.xml, R.id.landazo_core_comment_label; layout
 * landazo_core_comment_label), used by CommentViewHolder, which fills a row's
 * label, and CommentLabelsContainer, which lists the labels to pick.
 */
class CommentLabel @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /** A label as the spot's config defines it: its colour, id, text and icon address. */
    data class Params(val color: Int, val labelId: String, val text: String, val imageUrl: String?)

    /** READ: a comment's label in its row (filled with the label's colour); WRITING_IDLE: a label to pick, filled once picked. */
    enum class Style { READ, WRITING_IDLE }

    private val textView: TextView
    private val imageView: ImageView
    var labelId: String = ""
        private set
    var style: Style = Style.READ
        private set

    init {
        LayoutInflater.from(context).inflate(R.layout.landazo_core_comment_label, this, true)
        setBackgroundResource(R.drawable.landazo_core_bg_comment_label)
        textView = findViewById<TextView>(R.id.tvLabel)!!
        imageView = findViewById<ImageView>(R.id.ivLabel)!!
    }

    fun applyParams(params: Params, style: Style) {
        labelId = params.labelId
        this.style = style
        textView.text = params.text
        // READ is always filled with the label's colour; WRITING_IDLE only while picked (CommentLabelsContainer's isSelected).
        val filled = if (style == Style.READ) intArrayOf() else intArrayOf(android.R.attr.state_selected)
        fun states(filledColor: Int, idleColor: Int) = ColorStateList(arrayOf(filled, intArrayOf()), intArrayOf(filledColor, idleColor))
        textView.setTextColor(states(Color.WHITE, params.color))
        background.mutate().setTintList(states(params.color, Color.TRANSPARENT))
        imageView.visibility = if (params.imageUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!params.imageUrl.isNullOrEmpty()) Glide.with(this).load(params.imageUrl).into(imageView)
    }
}
