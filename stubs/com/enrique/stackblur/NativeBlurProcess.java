// Stand-in for com.enrique.stackblur.NativeBlurProcess (StackBlur, not served by any registry):
// a plain Java box blur with the same call shape.
package com.enrique.stackblur;

import android.graphics.Bitmap;

public class NativeBlurProcess {

    /** Returns a blurred copy of {@code original}; each pixel averages the (2r+1)^2 square around it. */
    public Bitmap blur(Bitmap original, float radius) {
        int w = original.getWidth();
        int h = original.getHeight();
        // A fractional radius is truncated (2.7 gives 2), and a radius of 0 copies the image;
        // StackBlur itself runs a weighted stack blur in native code.
        int r = Math.max(0, (int) radius);
        int[] src = new int[w * h];
        original.getPixels(src, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        int[] out = new int[w * h];
        pass(src, tmp, w, h, r, 1, w);
        pass(tmp, out, h, w, r, w, 1);
        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(out, 0, w, 0, 0, w, h);
        return result;
    }

    /** Averages each line of {@code len} pixels (step {@code step}) over a window of 2r+1. */
    private static void pass(int[] in, int[] out, int len, int lines, int r, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int c = in[base + k * step];
                    a += c >>> 24; red += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
                    n++;
                }
                out[base + i * step] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
