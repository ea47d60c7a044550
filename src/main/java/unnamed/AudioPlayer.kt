/*
 * Kotlin delegates every ExoPlayer call to the wrapped player, and the private constructor leaves
 * the nested Builder as the only way to make one.
 */
package unnamed

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer

/** The app's audio player: an ExoPlayer, built through its own [Builder]. */
class AudioPlayer private constructor(private val exoPlayer: ExoPlayer) : ExoPlayer by exoPlayer {
    class Builder(context: Context) {
        private val builder = ExoPlayer.Builder(context)
        fun build(): AudioPlayer = AudioPlayer(builder.build())
    }
}
