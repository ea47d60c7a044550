/*
 * Paints a placeholder once onto a TextureView's surface as soon as it becomes available: the
 * SurfaceTexture is wrapped in a Surface, its locked canvas is handed to the draw listener, and
 * then the frame is posted and the wrapper released. Size changes and frame updates are ignored.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;

import pl.droidsonroids.gif.GifTextureView;

public class GifSurfaceTextureListener implements TextureView.SurfaceTextureListener {
    /**
     * Supplied by the constructor; it is asked to draw each time a surface becomes available.
     */
    private final GifTextureView.PlaceholderDrawListener renderer;

    public GifSurfaceTextureListener(final GifTextureView.PlaceholderDrawListener renderer) {
        super();
        this.renderer = renderer;
    }

    @Override
    public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
        ///得到一个Surface实体，表示待绘制的屏幕或者纹理
        final Surface surface2 = new Surface(surface);
        ///锁定此Surface，并获取下一次绘制要使用的画布
        final Canvas canvas = surface2.lockCanvas(null);
        ///在画布上绘制占位内容
        this.renderer.onDrawPlaceholder(canvas);
        ///提交Surface对应的画布
        surface2.unlockCanvasAndPost(canvas);
        ///释放Surface
        surface2.release();
    }

    @Override
    public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width, final int height) {

    }

    @Override
    public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
        // Returning false tells the TextureView not to release the SurfaceTexture itself, so its
        // release is left to whoever owns it.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(final SurfaceTexture surface) {

    }
}
