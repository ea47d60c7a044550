package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.upstream.DataSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;

@RunWith(RobolectricTestRunner.class)
public class MediaExtractorTest {

  private static ExtractorInput open(byte[] file) throws Exception {
    ByteArrayDataSource source = new ByteArrayDataSource(file);
    source.open(new DataSpec(Uri.EMPTY));
    return new DefaultExtractorInput(source, 0, file.length);
  }

  /** "fLaC" then one STREAMINFO block: 44.1 kHz, stereo, 16 bit, 441000 samples. */
  private static byte[] flacFile() {
    ByteBuffer b = ByteBuffer.allocate(42);
    b.put(new byte[] {'f', 'L', 'a', 'C', (byte) 0x80, 0, 0, 34});
    b.putShort((short) 4096).putShort((short) 4096).put(new byte[6]);
    b.putLong((44100L << 44) | (1L << 41) | (15L << 36) | 441000L);
    return b.array();
  }

  @Test
  public void flacStreamInfoIsReadFromTheFile() throws Exception {
    ExtractorInput input = open(flacFile());
    assertTrue(FlacMetadataReader.isFlacStream(input));
    FlacMetadataReader.assertFlacSignature(input);
    FlacMetadataReader.MetadataHolder holder = new FlacMetadataReader.MetadataHolder(null);

    assertTrue(FlacMetadataReader.readMetadataBlock(input, holder));
    FlacStreamMetadata info = holder.flacStreamMetadata;
    assertEquals(44100, info.sampleRate);
    assertEquals(2, info.channels);
    assertEquals(16, info.bitsPerSample);
    assertEquals(10_000_000L, info.getDurationUs());
  }

  @Test
  public void otherStreamIsNotFlac() throws Exception {
    byte[] wav = {'R', 'I', 'F', 'F', 0, 0, 0, 0};
    assertFalse(FlacMetadataReader.isFlacStream(open(wav)));
    assertThrows(ParserException.class, () -> FlacMetadataReader.assertFlacSignature(open(wav)));
  }
}
