package unnamed;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * A receiver of data.
 */
public interface DataSink {

  /** Opens the sink to consume the specified data. */
  void open(DataSpec dataSpec) throws IOException;

  /**
   * Closes the sink.
   */
  void close() throws IOException;

  /** Consumes {@code length} bytes of {@code buffer} starting at {@code offset}. */
  void write(byte[] buffer, int offset, int length) throws IOException;

  /** A factory for {@link DataSink} instances. */
  interface Factory2 {

    /** Creates a new {@link DataSink} instance. */
    DataSink create();
  }
}
