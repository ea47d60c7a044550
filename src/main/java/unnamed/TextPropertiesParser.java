/*
 * Reads a JSON object and, for its key a, parses the nested object into a SplitDimensionPair built
 * from two integer-sequence values and two animatable floats. Other keys go to the default
 * branch's reader calls and are not parsed. When no a key appears, parse returns a pair whose four
 * values are all null.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Parses text animator properties. */
public class TextPropertiesParser {
  /**
   * Option index 0 matches the key a, the one case parse handles.
   */
  private static JsonReader.Options ANIMATOR_NAME = JsonReader.Options.of("a");

  private TextPropertiesParser() {
  }

  public static SplitDimensionPair parse(JsonReader json, ImportContext importContext) throws IOException {
    SplitDimensionPair textProperties = null;
    json.〇o0〇o0jxhbf();
    while (json.〇o〇0O〇0Ojxhbf()) {
      switch (json.〇o08ojxhbf(ANIMATOR_NAME)) {
        case 0:
          // If a appears more than once, the last parsed value replaces earlier ones.
          textProperties = parseDocumentData(json, importContext);
          break;
        default:
          json.〇o8OOoO0jxhbf();
          json.O〇jxhbf();
      }
    }
    json.〇Ojxhbf();

    if (textProperties == null) {
      // No animator was found; return empty properties.
      return new SplitDimensionPair(null, null, null, null);
    }

    return textProperties;
  }

  private static SplitDimensionPair parseDocumentData(JsonReader json, ImportContext importContext) throws IOException {
    IntegerSequenceFactory maybeColor = null;
    IntegerSequenceFactory color = null;
    AnimatableFloatValue width = null;
    AnimatableFloatValue tracking = null;

    json.〇o0〇o0jxhbf();
    while (json.〇o〇0O〇0Ojxhbf()) {
      switch (json.〇o08ojxhbf(DOCUMENT_DATA_NAMES)) {
        case 0:
          maybeColor = AnimatableValueParser.parseIntegerSequence(json, importContext);
          break;
        case 1:
          color = AnimatableValueParser.parseIntegerSequence(json, importContext);
          break;
        case 2:
          width = AnimatableValueParser.parseAnimatableFloat(json, importContext);
          break;
        case 3:
          tracking = AnimatableValueParser.parseAnimatableFloat(json, importContext);
          break;
        default:
          json.〇o8OOoO0jxhbf();
          json.O〇jxhbf();
      }
    }
    json.〇Ojxhbf();
    return new SplitDimensionPair(
        maybeColor,
        color,
        width,
        tracking
    );
  }

  /**
   * The order here sets the switch indexes in parseDocumentData: fc 0, sc 1, sw 2, t 3; keys
   * missing from the JSON leave their value null.
   */
  private static JsonReader.Options DOCUMENT_DATA_NAMES =
      JsonReader.Options.of(
          "fc", "sc", "sw", "t");
}
