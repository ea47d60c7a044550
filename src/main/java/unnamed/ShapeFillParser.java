package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeFillParser {
  /**
   * The key order fixes the case numbers in parse: nm=0, c=1, o=2, tr=3, hd=4.
   */
  private static JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "o", "tr", "hd");

  private ShapeFillParser() {
  }

  public static ShapeFill parse(JsonReader reader, ImportContext importContext) throws IOException {
    String name = null;
    AnimatableFloatValue opacity = null;
    AnimatableFloatValue color = null;
    AnimatableTransform transform = null;
    boolean hidden = false;

    while (reader.〇o〇0O〇0Ojxhbf()) {
      switch (reader.〇o08ojxhbf(NAMES)) {
        case 0:
          name = reader.O〇〇〇ojxhbf();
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
          hidden = reader.OO〇8jxhbf();
          break;
        // Keys that are not in NAMES land here.
        default:
          reader.O〇jxhbf();
      }
    }

    // Fields missing from the JSON stay null, and hidden stays false.
    return new ShapeFill(name, color, opacity, transform, hidden);
  }
}
