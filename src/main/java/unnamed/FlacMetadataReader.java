package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.VorbisUtil;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.extractor.Id3Peeker;
import com.google.common.base.Charsets;

/**
 * Peeks and reads {@link FlacStreamMetadata}.
 */
public final class FlacMetadataReader {

    /**
     * The "fLaC" marker read as a big-endian unsigned int.
     */
    private static final int FLAC_SIGNATURE = 0x664C6143;
    private static final int SEEK_POINT_SIZE = 18;
    /**
     * Compared with the top 14 bits of the frame header's first two bytes.
     */
    private static final int FRAME_SYNC_CODE = 0x3FFE;

    private FlacMetadataReader() {
        // prevent instantiation
    }

    /**
     * Peeks whether the input has the "fLaC" marker at the beginning.
     */
    public static boolean isFlacStream(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(4);
        // Peeking leaves the read position unchanged; assertFlacSignature consumes the four bytes.
        input.peekFully(scratch.getData(), 0, 4);

        return scratch.readUnsignedInt() == FLAC_SIGNATURE;
    }

    /**
     * Asserts whether the input has the "fLaC" marker at the beginning.
     */
    public static void assertFlacSignature(ExtractorInput input) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(4);
        input.readFully(scratch.getData(), 0, 4);
        if (scratch.readUnsignedInt() != FLAC_SIGNATURE) {
            throw ParserException.createForMalformedContainer("Failed to read FLAC stream marker.", /* cause= */ null);
        }
    }

    /**
     * Reads the ID3 metadata at the beginning of the input and advances the input past it.
     *
     * @param input Input stream to read from.
     * @param parseData Whether the metadata frames should be parsed.
     * @return The {@link Metadata}, or {@code null} if metadata does not exist.
     * @throws IOException If reading from the input fails.
     */
    @Nullable
    public static Metadata peekMetadata(ExtractorInput input, boolean parseData) throws IOException {
        input.resetPeekPosition();
        long startingPeekPosition = input.getPeekPosition();
        Metadata metadata = readMetadata(input, parseData);
        // Skips exactly the bytes the ID3 peek advanced over, so reading resumes after the tag.
        input.skipFully((int) (input.getPeekPosition() - startingPeekPosition));
        return metadata;
    }

    /**
     * Reads the next metadata block. The peek position should be pointing to the metadata block’s
     * "metadata_block_header" field.
     *
     * @return Whether this block is the last metadata block.
     * @throws IOException If peeking from the input fails.
     */
    public static boolean readMetadataBlock(ExtractorInput input, MetadataHolder metadataHolder) throws IOException {
        input.resetPeekPosition();
        ParsableBitArray scratch = new ParsableBitArray(new byte[4]);
        input.peekFully(scratch.data, 0, 4);
        // Header layout: 1 bit last-block flag, 7 bits block type, 24 bits body length.
        boolean isLastMetadataBlock = scratch.readBit();
        int metadataType = scratch.readBits(7);
        // Length includes the 4-byte header; peek was reset, so every block reader below starts at
        // the header and reads or skips it too.
        int length = 4 + scratch.readBits(24);

        // Block types: 0 stream info, 3 seek table, 4 vorbis comment, 6 picture.
        if (metadataType == 0) {
            metadataHolder.flacStreamMetadata = readStreamInfo(input);
        } else {
            FlacStreamMetadata flacStreamMetadata = metadataHolder.flacStreamMetadata;
            // Any block other than stream info before stream info has been read is rejected.
            if (flacStreamMetadata == null) {
                throw new IllegalArgumentException();
            }
            if (metadataType == 3) {
                metadataHolder.flacStreamMetadata = flacStreamMetadata.copyWithSeekTable(readSeekTable(input, length));
            } else if (metadataType == 4) {
                metadataHolder.flacStreamMetadata =
                        flacStreamMetadata.copyWithVorbisComments(readVorbisComments(input, length));
            } else if (metadataType == 6) {
                // Each picture block is passed as a one-element list.
                metadataHolder.flacStreamMetadata =
                        flacStreamMetadata.copyWithPictureFrames(Collections.singletonList(readPictureFrame(input, length)));
            } else {
                input.skipFully(length);
            }
        }
        return isLastMetadataBlock;
    }

    /**
     * Parses vorbis comments.
     *
     * @param input The input to parse as the "VORBIS_COMMENT" metadata block.
     * @param length The length of the block in the input data.
     */
    private static List<String> readVorbisComments(ExtractorInput input, int length) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(length);
        input.readFully(scratch.getData(), 0, length);
        // Skips the 4-byte block header.
        scratch.skipBytes(4);
        return Arrays.asList(VorbisUtil.readVorbisCommentHeader(scratch, false, false).comments);
    }

    /**
     * Parses stream info.
     *
     * @param input The input data to parse as the "STREAM_INFO" metadata block, including its
     *     4-byte header.
     */
    private static FlacStreamMetadata readStreamInfo(ExtractorInput input) throws IOException {
        // 4-byte header plus 34-byte body; offset 4 marks where the body starts.
        byte[] buffer = new byte[38];
        input.readFully(buffer, 0, 38);
        return new FlacStreamMetadata(buffer, 4);
    }
    /**
     * Peeks the first frame’s "frame_header" field synchronization code.
     *
     * @param input The input data to parse as the first frame’s synchronization code. The peek
     *     position must be pointing to the underlying input’s first byte of the first
     *     frame’s "frame_header" field.
     * @return The frame sync code.
     * @throws ParserException If the first frame does not begin with a valid frame sync code.
     */
    public static int peekFrameSyncCode(ExtractorInput input) throws IOException {
        input.resetPeekPosition();
        ParsableByteArray scratch = new ParsableByteArray(2);
        input.peekFully(scratch.getData(), 0, 2);
        int frameStartMarker = scratch.readUnsignedShort();
        // Drops the low 2 bits: 0xFFF8 >> 2 = 0x3FFE. The full 16-bit value is returned.
        int syncCode = frameStartMarker >> 2;
        if (syncCode != FRAME_SYNC_CODE) {
            // Peek position is reset on both paths so the input is left unmoved.
            input.resetPeekPosition();
            throw ParserException.createForMalformedContainer("First frame does not start with sync code.", /* cause= */ null);
        }
        input.resetPeekPosition();
        return frameStartMarker;
    }

    /**
     * Peeks the ID3 metadata at the current peek position.
     *
     * @param input The {@link ExtractorInput} to peek from.
     * @param parseData Whether the metadata frames should be parsed.
     * @return The {@link Metadata}, or {@code null} if it does not exist or is empty.
     */
    @Nullable
    public static Metadata readMetadata(ExtractorInput input, boolean parseData) throws IOException {
        // NO_FRAMES_PREDICATE when parseData is false, so frame contents are not decoded.
        Id3Decoder.FramePredicate idSeparator = parseData ? null : Id3Decoder.NO_FRAMES_PREDICATE;
        Metadata metadata = new Id3Peeker().peekId3Data(input, idSeparator);
        // An empty tag is treated the same as no tag.
        return (metadata == null || metadata.length() == 0) ? null : metadata;
    }

    private static FlacStreamMetadata.SeekTable readSeekTable(ExtractorInput input, int length) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(length);
        input.readFully(scratch.getData(), 0, length);
        return parseSeekTable(scratch);
    }

    public static FlacStreamMetadata.SeekTable parseSeekTable(ParsableByteArray data) {
        data.skipBytes(1); // Read past type.
        int length = data.readUnsignedInt24();

        // End of the block, used after the loop to skip past any trailing bytes.
        long pointerOffset = (long) data.getPosition() + length;
        // Each point is 8-byte sample number, 8-byte offset, 2-byte sample count; length 54 gives
        // 3 points, and a remainder is ignored.
        int pointCount = length / SEEK_POINT_SIZE;
        long[] pointSampleNumbers = new long[pointCount];
        long[] pointOffsets = new long[pointCount];
        for (int i = 0; i < pointCount; i++) {
            long sampleNumber = data.readLong();
            // -1 marks a placeholder point; arrays are truncated to the points read so far and the
            // rest of the block is skipped.
            if (sampleNumber == -1) {
                pointSampleNumbers = Arrays.copyOf(pointSampleNumbers, i);
                pointOffsets = Arrays.copyOf(pointOffsets, i);
                break;
            }
            pointSampleNumbers[i] = sampleNumber;
            pointOffsets[i] = data.readLong();
            data.skipBytes(2); // Skip "number of samples in the target frame".
        }
        // Realigns to the block end whether the loop broke early or length was not a multiple of
        // 18.
        data.skipBytes((int) (pointerOffset - data.getPosition())); // Skip any additional declared "length".
        return new FlacStreamMetadata.SeekTable(pointSampleNumbers, pointOffsets);
    }

    private static PictureFrame readPictureFrame(ExtractorInput input, int length) throws IOException {
        ParsableByteArray scratch = new ParsableByteArray(length);
        input.readFully(scratch.getData(), 0, length);

        // Skips the 4-byte block header.
        scratch.skipBytes(4);
        int pictureType = scratch.readInt();
        int mimeTypeLength = scratch.readInt();
        String mimeType = scratch.readString(mimeTypeLength, Charsets.US_ASCII);
        int descriptionLength = scratch.readInt();
        String description = scratch.readString(descriptionLength);
        int width = scratch.readInt();
        int height = scratch.readInt();
        int depth = scratch.readInt();
        int colors = scratch.readInt();
        int pictureDataLength = scratch.readInt();
        // Rejects a negative length or one larger than the bytes left in the block before
        // allocating.
        if (pictureDataLength < 0 || pictureDataLength > length - scratch.getPosition()) {
            throw ParserException.createForMalformedContainer("Invalid picture data length.", /* cause= */ null);
        }
        byte[] pictureData = new byte[pictureDataLength];
        scratch.readBytes(pictureData, 0, pictureDataLength);

        return new PictureFrame(
                pictureType, mimeType, description, width, height, depth, colors, pictureData);
    }

    /** Holds a {@link FlacStreamMetadata}. */
    public static final class MetadataHolder {

        /**
         * Null until the stream info block is read; readMetadataBlock replaces it as each later
         * block adds data.
         */
        @Nullable public FlacStreamMetadata flacStreamMetadata;

        public MetadataHolder(@Nullable FlacStreamMetadata flacStreamMetadata) {
            this.flacStreamMetadata = flacStreamMetadata;
        }
    }
}
