package unnamed

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer

/** A new ExoPlayer on each call: the player holder's supplier. */
class PlayerProvider(private val context: Context) : () -> ExoPlayer {
    override fun invoke(): ExoPlayer = ExoPlayer.Builder(context.applicationContext).build()
}
