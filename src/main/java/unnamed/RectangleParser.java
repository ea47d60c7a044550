/*
 * Builds a RectangleShape from Lottie JSON by looping over the reader, choosing a branch from the
 * key list in NAMES, and filling a name, position, size, roundedness and hidden flag.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

// 矩形解析类
public class RectangleParser {
    // 属性
    private static JsonReader.Options NAMES = JsonReader.Options.of("nm", "p", "s", "r", "hd");

    /**
     * Private so the class is never instantiated; its one method is static.
     */
    private RectangleParser() {
    }

    // 解析方法
    public static RectangleShape parse(JsonReader reader, ImportContext importContext) throws IOException {
        // Any value whose key never appears stays null, or false for hidden, and is passed to
        // RectangleShape that way.
        String name = null;
        KeyframeSource<PointF, PointF> position = null;
        PointKeyframeAnimator size = null;
        AnimatableFloatValue roundedness = null;
        boolean hidden = false;

        while (reader.〇o〇0O〇0Ojxhbf()) {
            // Case numbers match positions in NAMES: 0 nm, 1 p, 2 s, 3 r, 4 hd; a repeated key
            // overwrites the value read earlier.
            switch (reader.〇o08ojxhbf(NAMES)) {
                case 0:
                    name = reader.O〇〇〇ojxhbf();
                    break;
                case 1:
                    position = PointValueParser.parsePosition(reader, importContext);
                    break;
                case 2:
                    size = ShapeValueParser.parsePoint(reader, importContext);
                    break;
                case 3:
                    roundedness = ShapeValueParser.parseFloat(reader, importContext);
                    break;
                case 4:
                    hidden = reader.OO〇8jxhbf();
                    break;
                default:
                    reader.O〇jxhbf();
            }
        }

        return new RectangleShape(name, position, size, roundedness, hidden);
    }
}
