/*
 * Reads a single shape object from Lottie JSON. It scans keys until it finds the type "ty", hands
 * the rest of the object to the parser for that type, then skips any keys that parser left unread
 * and closes the object. It returns null when the type is absent or unknown.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class ShapeParser {
  private ShapeParser() {}

  /**
   * Option index 0 selects "ty" and index 1 selects "d". These indexes match the switch cases
   * below.
   */
  private static JsonReader.Options NAMES = JsonReader.Options.of("ty", "d");

  /**
   * Returns null if the shape type was missing or unsupported.
   */
  @Nullable
  public static ShapeContent parse(JsonReader reader, ImportContext importContext) throws IOException {
    String type = null;

    // This value defaults to 2 and is replaced only if a "d" key comes before "ty". It is passed
    // only to the ellipse parser.
    int hd = 2;
    
    reader.beginObject();
    // Scanning stops at the type; the remaining keys are read by the specific parser.
    typeLoop:
    while (reader.hasNext()) {
      switch (reader.selectName(NAMES)) {
        case 0:
          type = reader.nextString();
          // Leaving the loop at the type means the reader is placed on the next key, so the chosen
          // parser reads the remaining keys of this same object.
          break typeLoop;
        case 1:
          hd = reader.nextInt();
          break;
        default:
          reader.skipName();
          reader.skipValue();
      }
    }

    if (type == null) {
      return null;
    }
    ShapeContent ShapeContent;

    switch (type) {
      case "gr":
        ShapeContent = GroupParser.parse(reader, importContext);
        break;
      case "st":
        ShapeContent = StrokeParser.parse(reader, importContext);
        break;
      case "gs":
        ShapeContent = GradientStrokeParser.parse(reader, importContext);
        break;
      case "fl":
        ShapeContent = ShapeFillParser2.parse(reader, importContext);
        break;
      case "gf":
        ShapeContent = GradientFillParser.parse(reader, importContext);
        break;
      case "tr":
        ShapeContent = TransformParser.parse(reader, importContext);
        break;
      case "sh":
        ShapeContent = ShapePathParser.parse(reader, importContext);
        break;
      case "el":
        ShapeContent = ShapeEllipseParser.parse(reader, importContext,hd);
        break;
      case "rc":
        ShapeContent = RectangleParser.parse(reader, importContext);
        break;
      case "tm":
        ShapeContent = TrimPathParser.parse(reader, importContext);
        break;
      case "sr":
        ShapeContent = RepeaterParser.parse(reader, importContext);
		break;
      case "mm":
        ShapeContent = MergePathsParser.parse(reader);
        // A merge-path shape still parses, but a warning is recorded in the import context.
        importContext.addWarning("Animation contains merge paths. Merge paths are only " +
            "supported on KitKat+ and must be manually enabled by calling " +
            "enableMergePathsForKitKatAndAbove().");
        break;
	  case "rp":
        ShapeContent = ShapeFillParser.parse(reader, importContext);
        break;
      default:
        // Unknown shape type!
        Logger2.logInfo("Unknown shape type " + type);
        ShapeContent = null;
    }

    // Skipping leftover keys before endObject leaves the reader just past this shape's object,
    // whatever the chosen parser consumed.
    while (reader.hasNext()) {
      reader.skipValue();
    }
    reader.endObject();
    return ShapeContent;
  }
}
