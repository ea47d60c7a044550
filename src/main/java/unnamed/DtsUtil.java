/*
 * Reads DTS audio frame headers from raw bytes, where the first byte of a frame selects one of
 * four header layouts. createFormat first rearranges the frame into one contiguous bit stream by
 * swapping byte pairs and repacking 14-bit words as needed, then reads the header fields at fixed
 * bit offsets. getFrameSize and getSamplesPerFrame instead read their fields straight from fixed
 * byte positions in each layout. isSyncWord tests a 32-bit value against the four accepted sync
 * words.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;

import java.nio.ByteBuffer;
import java.util.Arrays;
import com.google.android.exoplayer2.util.ParsableBitArray;

/** Utility methods for handling DTS audio headers and samples. */
public final class DtsUtil {

    public static final int DTS_HD_BITRATE_LIMIT = 192000;

    public static final int DTS_CORE_BITRATE_LIMIT = 2250000;

    /**
     * Each sync byte is the first byte of one of the sync words below: 0xFE starts
     * SYNC_WORD_CORE_SWAPPED, 0x7F starts SYNC_WORD_CORE, 0xFF starts SYNC_WORD_14BIT_CORE and
     * 0x1F starts SYNC_WORD_14BIT_SWAPPED.
     */
    private static final byte SYNC_BYTE_16BIT = (byte) 0xFE;
    private static final byte SYNC_BYTE_14BIT = (byte) 0x7F;
    private static final byte SYNC_BYTE_16BIT_SWAPPED = (byte) 0xFF;

    private static final byte SYNC_BYTE_14BIT_SWAPPED = (byte) 0x1F;

    private static final int SYNC_WORD_14BIT_CORE = 0xFF1F00E8;
    private static final int SYNC_WORD_14BIT_SWAPPED = 0x1FFFE800;
    private static final int SYNC_WORD_CORE = 0x7FFE8001;
    private static final int SYNC_WORD_CORE_SWAPPED = 0xFE7F0180;
    private static final int[] CHANNEL_COUNTS = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};
    /**
     * createFormat passes the -1 entries unchanged to the Format as its sample rate.
     */
    private static final int[] SAMPLE_RATES = {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1,
            -1, 12000, 24000, 48000, -1, -1};
    private static final int[] BITRATES = {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896,
            1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840,
            4096, 6144, 7680};

    private DtsUtil() {
        // Prevent instantiation.
    }

    /**
     * Returns the DTS format given {@code frame} containing the DTS frame.
     *
     * @param frame The DTS frame to parse.
     * @return The DTS format parsed from data in the header.
     */
    public static Format createFormat(byte[] frame, @Nullable String trackId,
                                      @Nullable String language, @Nullable DrmInitData drmInitData) {
        // Byte-swapped and 14-bit frames are rearranged first, so the same fixed bit offsets below
        // serve all four layouts.
        ParsableBitArray frameBits = toParsableBitArray(frame);
        frameBits.skipBits(60);
        int channelIndex = frameBits.readBits(6);
        // Example: index 9 gives 5 channels, and if the 2-bit field read further on is non-zero
        // the count set on the Format becomes 6.
        int channelCount = CHANNEL_COUNTS[channelIndex];
        int sampleRateIndex = frameBits.readBits(4);
        int sampleRate = SAMPLE_RATES[sampleRateIndex];
        int bitrateIndex = frameBits.readBits(5);
        // Example: index 3 gives 192 * 1000 / 2 = 96000, while the 5-bit indexes 29 to 31 fall
        // past the table's end and give -1.
        int bitrate = (bitrateIndex >= BITRATES.length) ? -1 :
                BITRATES[bitrateIndex] * 1000 / 2;

        frameBits.skipBits(10);
        // Any non-zero value of this 2-bit field adds exactly one channel.
        boolean lfe = frameBits.readBits(2) > 0;

        return new Format.Builder()
                .setId(trackId)
                .setSampleMimeType("audio/vnd.dts")
                .setAverageBitrate(bitrate)
                .setChannelCount(lfe ? channelCount + 1 : channelCount)
                .setSampleRate(sampleRate)
                .setDrmInitData(drmInitData)
                .setLanguage(language)
                .build();
    }

    /**
     * Reads a 14-bit field spread over three bytes and adds one, with the byte positions chosen by
     * the first byte. For the 0xFE layout, frame[4] & 0x03 = 1, frame[7] = 0x00 and frame[6] &
     * 0xF0 = 0x20 give (1 << 12) | 0 | 2 = 4098, so the size is 4099. The frame must hold at least
     * 10 bytes for the 0xFF layout.
     */
    public static int getFrameSize(byte[] frame) {
        byte syncByte1 = frame[0];
        switch(syncByte1) {
            case SYNC_BYTE_16BIT:
                return ((((frame[4] & 0x03) << 12) | ((frame[7] & 0xFF) << 4) | ((frame[6] & 0xF0) >> 4)) + 1);
            case SYNC_BYTE_16BIT_SWAPPED:
                // For the 0xFF and 0x1F layouts the field plus one is scaled by 16/14, and
                // multiplying before dividing keeps integer precision: 1399 + 1 = 1400 becomes
                // 1600.
                return ((((frame[7] & 0x03) << 12) | ((frame[6] & 0xFF) << 4) | ((frame[9] & 0x3C) >> 2)) + 1) * 16 / 14;
            case SYNC_BYTE_14BIT_SWAPPED:
                return ((((frame[6] & 0x03) << 12) | ((frame[7] & 0xFF) << 4) | ((frame[8] & 0x3C) >> 2)) + 1) * 16 / 14;
            // Any first byte other than 0xFE, 0xFF and 0x1F, including 0x7F, is read with this
            // layout.
            default:
                return ((((frame[5] & 0x03) << 12) | ((frame[6] & 0xFF) << 4) | ((frame[7] & 0xF0) >> 4)) + 1);
        }
    }

    /**
     * Returns the number of audio samples represented by the given DTS audio frame.
     *
     * @param frame The DTS audio frame
     */
    public static int getSamplesPerFrame(byte[] frame) {
        // Reads a 7-bit field, adds one and multiplies by 32. A field of 15 gives 16 * 32 = 512
        // samples, and the largest, 127, gives 4096.
        byte syncByte1 = frame[0];
        int sampleCount;
        switch(syncByte1) {
            case SYNC_BYTE_16BIT:
                sampleCount = (((frame[5] & 0x01) << 6) | ((frame[4] & 0xFC) >> 2)) + 1;
                break;
            case SYNC_BYTE_16BIT_SWAPPED:
                sampleCount = (((frame[4] & 0x07) << 4) | ((frame[7] & 0x3C) >> 2)) + 1;
                break;
            case SYNC_BYTE_14BIT_SWAPPED:
                sampleCount = (((frame[5] & 0x07) << 4) | ((frame[6] & 0x3C) >> 2)) + 1;
                break;
            default:
                sampleCount = (((frame[4] & 0x01) << 6) | ((frame[5] & 0xFC) >> 2)) + 1;
        }
        return sampleCount * 32;
    }

    /**
     * Returns the number of audio samples represented by the given DTS audio frame.
     *
     * @param dtsBuffer The ByteBuffer of DTS Audio
     */
    public static int getSamplesPerFrame(ByteBuffer dtsBuffer) {
        // Bytes are read at absolute offsets from the current position, so the buffer's position
        // is left unchanged; the layouts match the array overload.
        int indexToMSB = dtsBuffer.position();
        byte syncByte1 = dtsBuffer.get(indexToMSB);
        int sampleCount;
        switch(syncByte1) {
            case SYNC_BYTE_16BIT:
                sampleCount = (((dtsBuffer.get(indexToMSB+5) & 0x01) << 6) | ((dtsBuffer.get(indexToMSB+4) & 0xFC) >> 2)) + 1;
                break;
            case SYNC_BYTE_16BIT_SWAPPED:
                sampleCount = (((dtsBuffer.get(indexToMSB+4) & 0x07) << 4) | ((dtsBuffer.get(indexToMSB+7) & 0x3C) >> 2)) + 1;
                break;
            case SYNC_BYTE_14BIT_SWAPPED:
                sampleCount = (((dtsBuffer.get(indexToMSB+5) & 0x07) << 4) | ((dtsBuffer.get(indexToMSB+6) & 0x3C) >> 2)) + 1;
                break;
            default:
                sampleCount = (((dtsBuffer.get(indexToMSB+4) & 0x01) << 6) | ((dtsBuffer.get(indexToMSB+5) & 0xFC) >> 2)) + 1;
        }
        return sampleCount * 32;
    }

    /**
     * @param integer int to check
     * @return true if passed integer is one of the DTS sync words
     */
    public static boolean isSyncWord(int integer) {
        // Compares the whole int, so the caller must put the frame's first byte in the highest
        // eight bits to match the sync bytes checked at frame[0].
        return integer == SYNC_WORD_CORE ||
                integer == SYNC_WORD_14BIT_CORE ||
                integer == SYNC_WORD_CORE_SWAPPED ||
                integer == SYNC_WORD_14BIT_SWAPPED;
    }

    private static ParsableBitArray toParsableBitArray(byte[] dataBuffer) {
        // A frame starting with 0x7F is read as is, skipping the copy and the rearrangement below.
        if (dataBuffer[0] == SYNC_BYTE_14BIT) {
            return new ParsableBitArray(dataBuffer);
        }

        // Working on a copy keeps the swaps and the repacking below from altering the caller's
        // array.
        byte[] frame = Arrays.copyOf(dataBuffer, dataBuffer.length);
        if (isLittleEndianFrame(frame)) {
            // Swaps each pair of bytes, and for an odd length the last byte stays in place. A
            // frame starting with SYNC_WORD_14BIT_CORE becomes one starting with 0x1F, which the
            // repack below then handles.
            for (int i = 0; i < frame.length - 1; i += 2) {
                byte temp = frame[i];
                frame[i] = frame[i + 1];
                frame[i + 1] = temp;
            }
        }

        ParsableBitArray frameBits = new ParsableBitArray(frame);
        // Reading and writing share one array, and each 16-bit word read yields 14 bits written,
        // so the write position stays behind the read position and never overwrites unread data.
        // The two high bits of each word are dropped, and a trailing partial word is not copied.
        if (frame[0] == SYNC_BYTE_14BIT_SWAPPED) {
            // Repack the 14-bit words into contiguous bits.
            ParsableBitArray dataBits = new ParsableBitArray(frame);
            while (dataBits.bitsLeft() >= 16) {
                dataBits.skipBits(2);
                frameBits.putInt(dataBits.readBits(14), 14);
            }
        }
        // Rewinds to bit 0 after the writes so that createFormat reads from the start of the
        // frame.
        frameBits.reset(frame);
        return frameBits;
    }

    /**
     * True for first bytes 0xFE and 0xFF, the layouts that toParsableBitArray swaps in pairs.
     */
    private static boolean isLittleEndianFrame(byte[] frame) {
        return frame[0] == SYNC_BYTE_16BIT || frame[0] == SYNC_BYTE_16BIT_SWAPPED;
    }
}
