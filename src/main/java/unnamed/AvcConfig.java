package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;

import java.util.ArrayList;
import java.util.List;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.CodecSpecificDataUtil;

/**
 * Represents the contents of an AVC decoder configuration record.
 */
public final class AvcConfig {

    /**
     * Parses an AVC decoder configuration record.
     *
     * @param data The reader from which the record should be read.
     * @return A {@link AvcConfig} containing the parsed record.
     * @throws ParserException If the record is malformed in some way.
     */
    public static AvcConfig parse(ParsableByteArray data) throws ParserException {
        try {
            // Profile and level are not taken from these bytes. They come from the first SPS
            // below.
            data.skipBytes(4); // Skip the first four bytes
            // The low two bits hold the length minus one, so 0xFF gives 4 and 0xFC gives 1.
            int nalUnitLengthFieldLength = (data.readUnsignedByte() & 0x03) + 1;
            // This IllegalStateException is not caught by the handler below, so it reaches the
            // caller unwrapped.
            if (nalUnitLengthFieldLength == 3) {
                throw new IllegalStateException();
            }

            List<byte[]> initializationData = new ArrayList<>();
            // Only the low five bits count SPS units, giving 0 to 31. The PPS count below uses the
            // whole byte, giving 0 to 255.
            int numSequenceParameterSets = data.readUnsignedByte() & 0x1F;
            for (int i = 0; i < numSequenceParameterSets; i++) {
                initializationData.add(readNalUnit(data));
            }

            int numPictureParameterSets = data.readUnsignedByte();
            for (int j = 0; j < numPictureParameterSets; j++) {
                initializationData.add(readNalUnit(data));
            }

            // These defaults are returned unchanged when the record holds no SPS.
            int width = -1;
            int height = -1;
            float pixelWidthAspectRatio = 1;
            String codecs = null;
            // Only the first SPS is parsed; any further SPS units are kept only as initialization
            // data.
            if (numSequenceParameterSets > 0) {
                byte[] sps = initializationData.get(0);
                NalUnitUtil.SpsData spsData = NalUnitUtil.parseSpsNalUnit(initializationData.get(0), nalUnitLengthFieldLength, sps.length);
                width = spsData.width;
                height = spsData.height;
                pixelWidthAspectRatio = spsData.pixelWidthHeightRatio;
                codecs = CodecSpecificDataUtil.buildAvcCodecString(spsData.profileIdc, spsData.constraintsFlagsAndReservedZero2Bits,
                        spsData.levelIdc);
            }
            return new AvcConfig(
                    initializationData,
                    nalUnitLengthFieldLength,
                    width,
                    height,
                    pixelWidthAspectRatio,
                    codecs);
        } catch (ArrayIndexOutOfBoundsException e) {
            // An index error raised while reading is reported as a malformed container.
            throw ParserException.createForMalformedContainer("Error parsing AVC config", e);
        }
    }

    /**
     * Byte lengths of the NAL unit length fields contained in the sample data.
     */
    public final int nalUnitLengthFieldLength;
    /**
     * Initialization data for the decoder.
     */
    public final List<byte[]> initializationData;
    /**
     * The picture width of the video in pixels.
     */
    public final int width;
    /**
     * The picture height of the video in pixels.
     */
    public final int height;
    /**
     * The width to height ratio of pixels in the video, defaults to 1.0.
     */
    public final float pixelWidthAspectRatio;
    /**
     * The codecs string.
     */
    @Nullable
    public final String codecs;

    private AvcConfig(
            List<byte[]> initializationData,
            int nalUnitLengthFieldLength,
            int width,
            int height,
            float pixelWidthAspectRatio,
            @Nullable String codecs) {
        this.initializationData = initializationData;
        this.nalUnitLengthFieldLength = nalUnitLengthFieldLength;
        this.width = width;
        this.height = height;
        this.pixelWidthAspectRatio = pixelWidthAspectRatio;
        this.codecs = codecs;
    }

    private static byte[] readNalUnit(ParsableByteArray data) {
        // Each unit is prefixed by a 16-bit unsigned length (0 to 65535). The offset is taken
        // before skipping, so it points at the payload.
        int length = data.readUnsignedShort();
        int offset = data.getPosition();
        data.skipBytes(length);
        return CodecSpecificDataUtil.buildNalUnit(data.getData(), offset, length);
    }
}
