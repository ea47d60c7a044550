/*
 * Blurs a bitmap by handing it and the radius to a NativeBlurProcess made fresh on each call.
 */
package unnamed;

import android.graphics.Bitmap;

import com.enrique.stackblur.NativeBlurProcess;

// 位图模糊类
public class BitmapBlur {
    // 模糊方法
    public static Bitmap blur2(Bitmap sentBitmap, int radius) {
        // 调用本地模糊处理方法
        NativeBlurProcess processor = new NativeBlurProcess();
        return processor.blur(sentBitmap, radius);
    }
}
