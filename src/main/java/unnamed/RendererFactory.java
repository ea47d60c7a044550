package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.Renderer;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;

/**
 * Creates {@link Renderer}s.
 */
public interface RendererFactory {

    /**
     * Builds the {@link Renderer}s.
     *
     * @return The {@link Renderer}s.
     */
    Renderer[] createRenderers(Handler eventHandler, VideoRendererEventListener videoListener, AudioRendererEventListener audioListener,

                               CueListener textRendererOutput, MetadataListener metadataListener);

}
