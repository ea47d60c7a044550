package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.Renderer;

/**
 * Creates {@link Renderer}s.
 */
public interface RendererFactory {

    /**
     * Builds the {@link Renderer}s.
     *
     * @return The {@link Renderer}s.
     */
    Renderer[] createRenderers(Handler eventHandler, VideoEventListener videoListener, AudioEventListener audioListener,

                               CueListener textRendererOutput, MetadataListener metadataListener);

}
