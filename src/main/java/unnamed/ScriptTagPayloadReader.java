package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.extractor.flv.TagPayloadReader;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses Script data tags.
 * <p>
 * This parser automatically parses and stores the keyframe positions arrays and duration within the
 * metadata.
 */
public final class ScriptTagPayloadReader extends TagPayloadReader {
    /**
     * Keys looked up in the onMetaData array. Lookups go through HashMap.get, so they are
     * case-sensitive.
     */
    private static final String KEY_DURATION = "duration";
    private static final String KEY_KEYFRAMES = "keyframes";
    private static final String KEY_TIMES = "times";
    private static final String KEY_FILE_POSITIONS = "filepositions";

    private static final String NAME_ON_METADATA = "onMetaData";

    /**
     * AMF type bytes that readAmfData handles. Any other type byte yields null.
     */
    private static final int AMF_TYPE_NUMBER = 0;
    private static final int AMF_TYPE_BOOLEAN = 1;
    private static final int AMF_TYPE_STRING = 2;
    private static final int AMF_TYPE_OBJECT = 3;
    private static final int AMF_TYPE_ECMA_ARRAY = 8;
    private static final int AMF_TYPE_END_MARKER = 9;
    private static final int AMF_TYPE_STRICT_ARRAY = 10;
    private static final int AMF_TYPE_DATE = 11;

    private long durationUs;
    /**
     * Both keyframe arrays always have the same length, because they are replaced together and
     * reset together.
     */
    private long[] keyframeTimesUs;
    private long[] keyframePositions;
    
    public ScriptTagPayloadReader() {
        super(new BufferedTrackOutput());
        // Long.MIN_VALUE + 1 marks an unknown duration. getDurationUs returns it unchanged until a
        // positive duration is parsed.
        durationUs = -9223372036854775807L;
        keyframeTimesUs = new long[0];
        keyframePositions = new long[0];
    }
    
    @Override
    public boolean parseHeader(ByteArrayReader data) {
        // Script tags have no header of their own, so every tag goes straight to parsePayload.
        return true;
    }
    
    @Override
    public boolean parsePayload(ByteArrayReader data, long timeUs) {
        // The reads are chained with short-circuit operators. On a mismatch the cursor stops just
        // after the failing field and the rest of the tag is left unread. 8 is
        // AMF_TYPE_ECMA_ARRAY.
        if (readUnsignedByte(data) != AMF_TYPE_STRING
                || !NAME_ON_METADATA.equals(readString(data))
                || readUnsignedByte(data) != 8 // Ecma array.
        ) {
            return false;
        }

        // We've verified the content with certainty, so parse.
        Map<String, Object> metadata = readEcmaArray(data);

        // Duration is in seconds. Zero or negative values leave the previous value in place.
        // Example: 12.5 becomes 12,500,000 microseconds, and any fraction of a microsecond is
        // truncated.
        Object durationValue = metadata.get(KEY_DURATION);
        if (durationValue instanceof Double) {
            double duration = (Double) durationValue;
            if (duration > 0.0) {
                durationUs = (long) (duration * 1000000d);
            }
        }

        Object keyFrameTimesUsObject = (Object)metadata.get(KEY_KEYFRAMES);
        // Object and ECMA array values both decode to a HashMap, so either encoding of keyframes
        // is accepted.
        if (keyFrameTimesUsObject instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> keyFrames = (Map<String, Object>) keyFrameTimesUsObject;
            Object fileFrames = keyFrames.get(KEY_FILE_POSITIONS);
            Object timeFrames = keyFrames.get(KEY_TIMES);

            if (fileFrames instanceof List && timeFrames instanceof List) {
                @SuppressWarnings("unchecked") List<Object> positionsList = (List<Object>) fileFrames;
                @SuppressWarnings("unchecked") List<Object> timesUsList = (List<Object>) timeFrames;
                // The times list sets the count, and extra positions beyond it are ignored. Fewer
                // positions, or any entry that isn't a Double, empties both arrays.
                int keyframeCount = timesUsList.size();
                keyframeTimesUs = new long[keyframeCount];
                keyframePositions = new long[keyframeCount];
                boolean linked = true;
                for (int i=0; i<keyframeCount; i++) {
                    if (i >= positionsList.size()) {
                        linked = false;
                        break;
                    }
                    Object timestamp = timesUsList.get(i);
                    Object timepos = positionsList.get(i);
                    if (!(timestamp instanceof Double) || !(timepos instanceof Double)) {
                        linked = false;
                        break;
                    }
                    // Convert to microseconds.
                    keyframeTimesUs[i] = (long) ((double) (Double) timestamp * 1000000d);
                    // Byte offsets are stored as doubles, and the cast drops any fraction.
                    keyframePositions[i] = (long) (double) (Double) timepos;
                }
                // The arrays were already replaced above, so a failed match also clears keyframes
                // kept from an earlier tag.
                if (!linked) {
                    keyframeTimesUs = new long[0];
                    keyframePositions = new long[0];
                }
            }
        }
        // Returns false even after a successful parse. Results are exposed only through the
        // getters.
        return false;
    }

    @Override
    public void seek() {
        // Do nothing.
    }
    
    /**
     * @return The duration in microseconds, or -9223372036854775807 if not present.
     */
    public long getDurationUs() {
        return durationUs;
    }
    
    /**
     * @return The keyframe times in microseconds, or an empty array if times are not present.
     */
    public long[] getKeyframeTimesUs() {
        // Returns the internal array itself, so changes made by the caller are seen by this
        // reader. The same holds for getKeyframePositions.
        return keyframeTimesUs;
    }
    
    /**
     * @return The keyframe file positions in bytes, or an empty array if positions are not present.
     */
    public long[] getKeyframePositions() {
        return keyframePositions;
    }
    
    /**
     * Reads Strings.
     *
     * Format:
     * - Unsigned short value of string length
     * - Remainder is the string
     *
     * @param data {@link ByteArrayReader} containing the block of data to retrieve String from.
     * @return The string.
     */
    private static String readString(ByteArrayReader data) {
        // Length is 0 to 65535 bytes. The start position is taken before skipping, so the String
        // is built from the bytes just passed over, decoded with the platform default charset.
        int size = data.readUnsignedShort();           // Retrieve the length of the string.
        int position = data.getPosition();
        data.skipBytes(size);                    // Shift the cursor in the data.
        return new String(data.getData(), position, size);
    }
    
    /**
     * Reads Booleans.
     *
     * Format:
     * - Unsigned byte, 1 == true
     *
     * @param data {@link ByteArrayReader} containing the block of data to retrieve Boolean from.
     * @return True if the boolean single-byte was 1, otherwise false.
     */
    private static Boolean readBoolean(ByteArrayReader data) {
        // Any byte other than 1, including 2 to 255, reads as false.
        return data.readUnsignedByte() == 1;
    }
    
    /**
     * Reads ECMA Arrays.
     *
     * Format:
     * - Unsigned integer value of number of fields in the ECMA array
     * - Remainder is elements
     * - Element format: 
     *     - UI16 string length
     *     - Remainder is the string content
     *     - Next byte is variable type of that element
     *     - Remainder is element content
     *
     * @param data {@link ByteArrayReader} containing the block of data to retrieve ECMA array from.
     * @return The map of strings to variable objects.
     */
    private static HashMap<String, Object> readEcmaArray(ByteArrayReader data) {
        int size = data.readUnsignedIntToInt(); 
        HashMap<String, Object> arrayList = new HashMap<>(); 
        // Entries whose type readAmfData doesn't support are left out of the map. A repeated name
        // keeps the last value read.
        for (int i = 0; i < size; i++) {        // For every entry in the list...
            String name = readString(data);     // Get the name of this entry.
            int valueType = readUnsignedByte(data);    // Get the value type.
            Object value = readAmfData(data, valueType);
            if (value != null) {
                arrayList.put(name, value); // Add this element to the array list.
            }
        }
        return arrayList;
    }
    
    /**
     * Reads a map of strings to values.
     *
     * Format: repeated name, type and value entries, until {@link #AMF_TYPE_END_MARKER} is read
     *
     * @param data {@link ByteArrayReader} containing the block of data to retrieve object from.
     * @return The map of strings to variable objects.
     */
    private static HashMap<String, Object> readObject(ByteArrayReader data) {
        HashMap<String, Object> arrayList = new HashMap<>();    // Initialize empty list.
        
        // Only the end marker type ends the loop. The name read just before it is discarded.
        while (true) {                          // Keep iterating...
            String varName = readString(data); // Get the name.
            int valueType = readUnsignedByte(data);// Get the type.
            
            if (valueType == AMF_TYPE_END_MARKER) { // The end marker signals out job is done.
                return arrayList;
            } else {                            // Not done yet...
                Object value = readAmfData(data, valueType);    // Get the associated value.
                if (value != null) {            // If a value was found, add it to the list.
                    arrayList.put(varName, value);
                }
            }
        }
    }
    
    /**
     * Reads unsigned byte (8-bit), converted into integer.
     * 
     * @param data {@link ByteArrayReader} containing the block of data to retrieve byte from.
     * @return The integer value of the unsigned byte.
     */
    private static int readUnsignedByte(ByteArrayReader data) {
        return data.readUnsignedByte();
    }
    
    /**
     * Reads low-level AMF data.
     * 
     * Supported types:
     * - {@link #AMF_TYPE_NUMBER} Double
     * - {@link #AMF_TYPE_BOOLEAN} Boolean (uint8)
     * - {@link #AMF_TYPE_STRING} String (16-bit length)
     * - {@link #AMF_TYPE_OBJECT} Map&lt;String, Object&gt;
     * - {@link #AMF_TYPE_ECMA_ARRAY} Map&lt;String, Object&gt;
     * - {@link #AMF_TYPE_STRICT_ARRAY} ArrayList (a count, followed by that many typed values)
     * - {@link #AMF_TYPE_DATE} Date
     *
     * @param data {@link ByteArrayReader} containing the block of data to retrieve AMF data from.
     * @param type The AMF type.
     * @return The resulting Object, or {@code null} if an Object could not be created.
     */
    @Nullable
    private static Object readAmfData(ByteArrayReader data, int type) {
        switch(type) {
            case AMF_TYPE_NUMBER:
                return readNumber(data);
            case AMF_TYPE_BOOLEAN:
                return readBoolean(data);
            case AMF_TYPE_STRING:
                return readString(data);
            case AMF_TYPE_OBJECT:
                return readObject(data);
            case AMF_TYPE_ECMA_ARRAY:
                return readEcmaArray(data);
            case AMF_TYPE_STRICT_ARRAY:
                return readStrictArray(data);
            case AMF_TYPE_DATE:
                return readDate(data);
            default:
                // Unknown types return null, and every caller skips null values rather than
                // storing them.
                return null;
        }
    }
    
    /**
     * Reads doubles.
     *
     * @param data {@link ByteArrayReader} containing the block of data to retrieve data from.
     * @return The double value.
     */
    private static Double readNumber(ByteArrayReader data) {
        // Eight bytes are taken as the raw IEEE 754 bit pattern of the double.
        return Double.longBitsToDouble(data.readLong());
    }
    
    /**
     * Reads a count, followed by that many values, each preceded by its own type byte.
     *
     * @param data {@link ByteArrayReader} containing the block of data to retrieve data from.
     * @return The ArrayList with all objects in the strict-array.
     */
    private static ArrayList<Object> readStrictArray(ByteArrayReader data) {
        int count = data.readUnsignedIntToInt();
        ArrayList<Object> l = new ArrayList<>();
        
        // The result can be shorter than count, because null values are not added.
        for (int i = 0; i < count; i++) {
            int type = readUnsignedByte(data);
            Object toAdd = readAmfData(data, type);
            if (toAdd != null) {
                l.add(toAdd);
            }
        }
        return l;
    }
    
    /**
     * Reads a date.
     *
     * Format:
     * - Double, in milliseconds
     * - Two further bytes, skipped
     *
     * @param data {@link ByteArrayReader} containing the block of data to retrieve data from.
     * @return The Date with the proper value set.
     */
    private static Date readDate(ByteArrayReader data) {
        // The double holds milliseconds since the epoch and is truncated toward zero. The two
        // trailing bytes are skipped so the cursor lands on the next value.
        Date d = new Date((long) (double) readNumber(data));
        data.skipBytes(2);
        return d;
    }
}
