/*
 * Reads one shape-fill JSON object field by field into local defaults, then builds a ShapeFill,
 * mapping the numeric fill rule to an Android Path.FillType.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeFillParser2 {
  /**
   * Index order matters: selectName returns each key's position here, which the switch cases 0 to
   * 5 depend on.
   */
  private static final JsonReader.Options propertyNames = JsonReader.Options.of("nm", "c", "o", "fillEnabled",
      "r", "hd");

  private ShapeFillParser2() {
  }

  public static ShapeFill parse(JsonReader reader, ImportContext context) throws IOException {
    // Starts at 1 so a missing "r" key yields WINDING; an "r" of 2 yields EVEN_ODD.
    int fillType = 1;
    String name = null;
    IntegerSequenceFactory color = null;
    AnimatableSkewValue opacity = null;
    boolean fillEnabled = false;
    boolean hidden = false;

    while (reader.hasNext()) {
      int componentIndex = reader.selectName(propertyNames);
      switch (componentIndex) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = ShapeValueParsers.parseColor(reader, context);
          break;
        case 2:
          opacity = ShapeValueParsers.parseOpacity(reader, context);
          break;
        case 3:
          fillEnabled = reader.nextBoolean();
          break;
        case 4:
          fillType = reader.nextInt();
          break;
        case 5:
          hidden = reader.nextBoolean();
          break;
        // Unknown keys (selectName returns -1) are skipped with their values so the reader stays
        // aligned.
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    Path.FillType realFillType = fillType == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
    return new ShapeFill(name, fillEnabled, realFillType, color, opacity, hidden);
  }
}
