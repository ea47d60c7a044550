/*
 * Reads one Lottie shape object's fields from a JSON reader and builds a Repeater from its name,
 * the values under c and o, its transform and its hidden flag.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.AnimatableTransformParser;

public class ShapeFillParser {
  private static JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

  private ShapeFillParser() {
  }

  /**
   * The reader must already be inside the object; fields are consumed up to its end, which is left
   * to the caller. Absent keys keep their null or false defaults.
   */
  public static Repeater parse(JsonReader reader, LottieComposition importContext) throws IOException {
    String name = null;
    AnimatableFloatValue opacity = null;
    AnimatableFloatValue color = null;
    AnimatableTransform transform = null;
    boolean hidden = false;

    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          name = reader.nextString();
          break;
        case 1:
          color = AnimatableValueParser.parseFloat(reader, importContext, false);
          break;
        case 2:
          opacity = AnimatableValueParser.parseFloat(reader, importContext, false);
          break;
        case 3:
          transform = AnimatableTransformParser.parse(reader, importContext);
          break;
        case 4:
          hidden = reader.nextBoolean();
          break;
        default:
          // Unrecognised keys make selectName return -1, and their whole value is skipped.
          reader.skipValue();
      }
    }

    return new Repeater(name, color, opacity, transform, hidden);
  }
}
