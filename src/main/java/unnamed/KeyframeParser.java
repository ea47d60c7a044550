/*
 * Reads one path keyframe from JSON by passing the reader to KeyframeReader with
 * DisplayUtils.dpScale() and ShapeDataParser.INSTANCE, then wraps the result in a PathKeyframe.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class KeyframeParser {

  private KeyframeParser() {}

  public static PathKeyframe parse(JsonReader reader, ImportContext importContext)
      throws IOException {
    // Peeks without consuming, so the keyframe reader still sees the whole value.
    boolean isObject = reader.peek() == JsonReader.Token.BEGIN_OBJECT;
    Keyframe keyframe =
        KeyframeReader.parse(
            reader, importContext, DisplayUtils.dpScale(), ShapeDataParser.INSTANCE, isObject);
    return new PathKeyframe(importContext, keyframe);
  }
}
