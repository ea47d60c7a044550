/*
 * Parses one ellipse shape object from Lottie-style JSON, reading keys in any order and skipping
 * unknown ones, then builds an EllipseShape from the collected name, size, position, direction
 * flag and hidden flag. Keys absent from the object leave their value null or false.
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeEllipseParser {
  private ShapeEllipseParser() {}

  private static JsonReader.Options NAMES = JsonReader.Options.of(
      "nm", "p", "s", "hd", "d");

  public static EllipseShape parse(JsonReader reader, ImportContext context, int d) throws IOException {
    String name = null;
    PointKeyframeAnimator position = null;
    KeyframeSource<PointF, PointF> size = null;
    boolean hidden = false;

    // Defaults from parameter d; a "d" key in the JSON overrides it, e.g. d=3 gives true unless
    // the JSON holds another number.
    boolean fillType = d == 3;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          size = PointValueParser.parse(reader, context);
          break;
        case 2:
          position = AnimatorParser.parsePoint(reader, context);
          break;
        case 3:
          hidden = reader.nextBoolean();
          break;
        case 4:
          fillType = reader.nextInt() == 3;
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    return new EllipseShape(name, size, position, fillType, hidden);
  }
}
