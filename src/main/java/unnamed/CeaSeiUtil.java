package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Log;

public final class CeaSeiUtil {
  public static final int GA94_IDENTIFIER = 0x47413934;
  public static final int USER_DATA_TYPE_CODE_CAPTIONS = 3;
  private static final int TYPE_GA94 = 0x31;
  private static final int TYPE_DTG1 = 0x2F;
  private static final int COUNTRY_CODE_US = 0xB5;
  private static final int PAYLOAD_TYPE_USER_DATA = 4;
  private static final String TAG = "CeaUtil";
  /**
   * Consumes an SEI buffer, outputting contained CEA-608/708 messages to {@code outputs}.
   *
   * @param presentationTimeUs The presentation time in microseconds corresponding to the buffer.
   * @param seiBuffer The buffer holding the SEI messages.
   * @param outputs The output outputs.
   */
  public static void consumeSeiMessages(long presentationTimeUs, ParsableByteArray seiBuffer, TrackOutput[] outputs) {
    // The loop stops with one byte left because that byte is rbsp_trailing_bits, not a message.
    while (seiBuffer.bytesLeft() > 1 /* last byte will be rbsp_trailing_bits */) {
      // Parse type and size.
      int payloadType = readExtendedInt(seiBuffer);
      // payloadType2 holds the payload size in bytes. It is -1 if the buffer ran out while reading
      // it.
      int payloadType2 = readExtendedInt(seiBuffer);

      int nextPayloadStart = seiBuffer.getPosition() + payloadType2;
      if (payloadType2 == -1 || payloadType2 > seiBuffer.bytesLeft()) {
        // This might occur if we're trying to read an encrypted SEI NAL unit, or if the NAL was
        // damaged somehow. It's safe to discard the remainder of the SEI NAL unit in this case. If we
        // were to attempt to read the rest of the SEI NAL unit as individual messages then it's likely
        // that we read corrupted or non-existent data.
        Log.w(TAG, "Skipping remainder of malformed SEI NAL unit.");
        // Jumping to the limit leaves no bytes, so this is the last pass of the loop.
        nextPayloadStart = seiBuffer.limit();
      } else if (payloadType == PAYLOAD_TYPE_USER_DATA
          && payloadType2 >= 8) {

        int countryCode = seiBuffer.readUnsignedByte();
        int providerCode = seiBuffer.readUnsignedShort();
        int provideIdentifier = 0;
        if (providerCode == TYPE_GA94) {
          provideIdentifier = seiBuffer.readInt();
        }
        int userDataTypeCode = seiBuffer.readUnsignedByte();
        if (providerCode == TYPE_DTG1) {
          seiBuffer.skipBytes(1); // skip ATSC_user_data byte
        }

        boolean messageIsSupportedCaptions =
                countryCode == COUNTRY_CODE_US && (providerCode == TYPE_GA94 || providerCode == TYPE_DTG1)
                        && userDataTypeCode == USER_DATA_TYPE_CODE_CAPTIONS;

        // The user_identifier value must be GA94 if the provider code is 49.
        if (providerCode == TYPE_GA94) {
          messageIsSupportedCaptions &= (provideIdentifier == GA94_IDENTIFIER);
        }
        if (messageIsSupportedCaptions) {
          consumeCcData(presentationTimeUs, seiBuffer, outputs);
        }
      }

      // Seeking to the recorded start skips anything the caption parsing left unread, and skips
      // unsupported payloads whole.
      seiBuffer.setPosition(nextPayloadStart);
    }
  }

  /**
   * Reads a value from {@code seiBuffer} as a sum of bytes, continuing while a byte equals 0xFF.
   *
   * @param seiBuffer The buffer from which to read.
   * @return The value read from the buffer, or -1 if the end of buffer has been reached.
   */
  private static int readExtendedInt(ParsableByteArray seiBuffer) {
    // For example, bytes FF FF 05 sum to 255 + 255 + 5 = 515. A 0xFF byte means another byte
    // follows.
    int total = 0;
    int next;
    do {
      if (seiBuffer.bytesLeft() == 0) {
        return -1;
      }
      next = seiBuffer.readUnsignedByte();
      total += next;
    } while (next == 0xFF); // ff = 255.

    return total;
  }


  /**
   * Consumes cc_data from a reader, outputting the caption samples to {@code outputs}.
   *
   * @param presentationTimeUs The presentation time in microseconds for the outputted sample(s).
   * @param ccDataBuffer The reader from which to read data.
   * @param outputs The output outputs.
   */
  public static void consumeCcData(
      long presentationTimeUs, ParsableByteArray ccDataBuffer, TrackOutput[] outputs) {
    int header = ccDataBuffer.readUnsignedByte();
    boolean processCcDataFlag = (header & 0x40) != 0;
    if (!processCcDataFlag) {
      return;
    }

    // The count is five bits, so there are at most 31 three-byte entries, 93 bytes.
    int ccCount = header & 0x1F;
    ccDataBuffer.skipBytes(1);

    int sampleLength = 3 * ccCount;
    int sampleStartPosition = ccDataBuffer.getPosition();
    for (TrackOutput output : outputs) {
      // Rewinding gives every output the same bytes, since sampleData may advance the reader.
      ccDataBuffer.setPosition(sampleStartPosition);
      output.sampleData(ccDataBuffer, sampleLength);
      // Flag 1 marks each caption sample as a key frame, so it can be decoded on its own.
      output.sampleMetadata(presentationTimeUs, 1, sampleLength, 0, null);
    }
  }

  private CeaSeiUtil() {}
}
