package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class OpusUtil {

    /** Opus streams are always 48000 Hz. */
    public static final int SAMPLE_RATE = 48_000;
    /** Number of codec initialization headers expected in the initialization data. */
    private static final int CODEC_HEADER_COUNT = 3;
    /** Default seek pre-roll in samples. */
    private static final int DEFAULT_SEEK_PRE_ROLL_SAMPLES = 3840;

    private OpusUtil() {
    }

    /**
     * Builds codec initialization data required for decoding an Opus stream.
     *
     * @param headerBytes The Opus header.
     * @return The codec initialization data.
     */
    public static List<byte[]> buildInitializationData(byte[] headerBytes) {
        // Pre-skip is the little-endian 16-bit value at header bytes 10 and 11.
        long preSkipSamples = readPreSkipSamples(headerBytes);
        // Example: 312 samples * 1,000,000,000 / 48,000 = 6,500,000 ns.
        long preSkipNanos = sampleCountToNanoseconds(preSkipSamples);
        // 3840 samples = 80,000,000 ns, an 80 ms pre-roll.
        long seekPreRollNanos = sampleCountToNanoseconds(DEFAULT_SEEK_PRE_ROLL_SAMPLES);
        // Order is fixed: header, pre-skip, pre-roll; the getters read indexes 1 and 2.
        List<byte[]> initializationData = new ArrayList<>(CODEC_HEADER_COUNT);
        initializationData.add(headerBytes);
        initializationData.add(longToBytes(preSkipNanos));
        initializationData.add(longToBytes(seekPreRollNanos));
        return initializationData;
    }

    /**
     * Returns the number of channels for an Opus stream given its header.
     *
     * @param header The header.
     * @return The number of channels for the Opus stream.
     */
    public static int getChannelCount(byte[] header) {
        // Byte 9 read unsigned, giving 0 to 255 channels.
        return header[9] & 0xFF;
    }

    /**
     * Returns the pre-skip value for an Opus stream given its initialization data, in samples.
     *
     * @param initializationData Codec initialization data for the stream.
     * @return The pre-skip value for the Opus stream, in samples.
     */
    public static int getCodecDelaySamples(List<byte[]> initializationData) {
        // Any list size other than three falls back to the header at index 0; an empty list
        // throws.
        return initializationData.size() != CODEC_HEADER_COUNT
                ? readPreSkipSamples(initializationData.get(0))
                : (int) nanosecondsToSampleCount(ByteBuffer.wrap(initializationData.get(1)).order(ByteOrder.nativeOrder()).getLong());
    }

    /**
     * Returns the seek pre-roll value for an Opus stream given its initialization data, in samples.
     *
     * @param initializationData Codec initialization data for the stream.
     * @return The seek pre-roll value for the Opus stream, in samples.
     */
    public static int getSeekPreRollSamples(List<byte[]> initializationData) {
        if (initializationData.size() == CODEC_HEADER_COUNT) {
            // Must use native order, the same order longToBytes writes with.
            return (int) nanosecondsToSampleCount(ByteBuffer.wrap(initializationData.get(2)).order(ByteOrder.nativeOrder()).getLong());
        }
        return DEFAULT_SEEK_PRE_ROLL_SAMPLES;
    }

    /**
     * Returns a sample index corresponding to a nanosecond time offset, using a sample rate of 48000.
     *
     * @param timeNs The time offset to convert.
     * @return The corresponding sample (rounded down).
     */
    private static long nanosecondsToSampleCount(long timeNs) {
        // Truncates toward zero; timeNs above about 1.9e14 (about 53 hours) overflows the
        // multiplication.
        return timeNs * SAMPLE_RATE / 1_000_000_000L;
    }

    /**
     * Returns a nanosecond time offset corresponding to a sample index, using a sample rate of 48000.
     *
     * @param sampleCount The index to convert.
     * @return The corresponding nanosecond time offset (rounded down).
     */
    private static long sampleCountToNanoseconds(long sampleCount) {
        // Exact only for multiples of 3 samples, since one sample is 62500/3 ns.
        return sampleCount * 1_000_000_000L / SAMPLE_RATE;
    }

    private static byte[] longToBytes(long value) {
        // Eight bytes in native order.
        return ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(value).array();
    }

    private static int readPreSkipSamples(byte[] header) {
        // Header must hold at least 12 bytes; the result ranges from 0 to 65535.
        return ((header[11] & 0xFF) << 8) | (header[10] & 0xFF);
    }

}
