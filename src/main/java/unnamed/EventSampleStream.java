/*
 * Plays the events of an EventStream as samples. The first read hands out the upstream format, and
 * each later read encodes one event into the buffer, stamped with its presentation time. readIndex
 * is shared by all the methods: seekTo and skipData move it, readData advances it, and
 * updateEventStream keeps it in place when the event list is swapped. For an appendable stream,
 * reaching the end returns "nothing read" rather than end of stream, because more events may
 * arrive later.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.source.dash.manifest.EventStream;
import com.google.android.exoplayer2.metadata.emsg.EventMessageEncoder;
import com.google.android.exoplayer2.util.Util;

/**
 * Serves the events of a EventStream as samples, one encoded event per buffer, timestamped
 * from timesUs.
 */
public final class EventSampleStream implements SampleStream {

  /**
   * Sentinel meaning no time is set. It is used both for timeUs and for the "no sample read yet"
   * case.
   */
  private static final long TIME_UNSET = -9223372036854775807L;
  private static final int RESULT_NOTHING_READ = -3;
  private static final int RESULT_BUFFER_READ = -4;
  private static final int RESULT_FORMAT_READ = -5;
  private static final int BUFFER_FLAG_KEY_FRAME = 1;
  private static final int BUFFER_FLAG_END_OF_STREAM = 4;
  private static final int FLAG_REQUIRE_FORMAT = 2;

  private final Format upstreamFormat;
  private final EventMessageEncoder sampleEncoder;

  private EventStream eventStream;
  private long[] sampleTimesUs;
  private int readIndex;
  private boolean sentFormat;

  /**
   * Holds the seek position only when a seek went past the last event of an appendable stream.
   * updateEventStream can then re-seek once new events arrive.
   */
  private long timeUs;
  private boolean appendable;

  public EventSampleStream(
      EventStream eventStream,
     Format upstreamFormat,
      boolean appendable) {
    this.upstreamFormat = upstreamFormat;

    this.eventStream = eventStream;
    sampleEncoder = new EventMessageEncoder();
    timeUs = TIME_UNSET;
    sampleTimesUs = eventStream.presentationTimesUs;
    // readIndex is still 0 and timeUs is unset here, so this call only stores the stream and the
    // appendable flag.
    updateEventStream(eventStream, appendable);
  }

  public String getStreamId() {
    return eventStream.id();
  }

  @Override
  public int skipData(long positionUs) {
    // binarySearchCeil gives the first index whose time is at or after positionUs, or the array
    // length if there is none. Math.max stops skipping from ever moving backwards. Example: with
    // times [0, 1000, 2000], readIndex 0 and positionUs 1500, the new index is 2 and 2 is
    // returned.
    int newReadIndex =
        Math.max(readIndex, Util.binarySearchCeil(sampleTimesUs, positionUs, true, false));
    int skipped = newReadIndex - readIndex;
    readIndex = newReadIndex;
    return skipped;
  }

  public void seekTo(long positionUs) {
    readIndex = Util.binarySearchCeil(sampleTimesUs, positionUs, true, false);

    boolean seekToEnd = appendable && readIndex == sampleTimesUs.length;
    timeUs = seekToEnd ? positionUs : TIME_UNSET;
  }

  public void updateEventStream(
      EventStream eventStream,
      boolean eventStreamAppendable) {
    // This is the time of the last sample already read. With the non-inclusive search below,
    // reading resumes at the first event strictly after it. Example: after reading 0 and 1000,
    // switching to [0, 1000, 2000, 3000] puts readIndex at 2.
    long previousEndTimeUs =
        readIndex == 0 ? TIME_UNSET : sampleTimesUs[readIndex - 1];
    this.appendable = eventStreamAppendable;
    this.eventStream = eventStream;
    sampleTimesUs = eventStream.presentationTimesUs;
    if (timeUs != TIME_UNSET) {
      seekTo(timeUs);
    } else if (previousEndTimeUs != TIME_UNSET) {
      readIndex = Util.binarySearchCeil(sampleTimesUs, previousEndTimeUs, false, false);
    }
  }

  @Override
  public int readData(FormatHolder formatHolder,
      DecoderInputBuffer buffer,
      int readFlags) {
    // The checks run in a fixed order. End of stream is reported only when nothing can be
    // appended, the format always comes before any sample, and only after that is an empty
    // appendable stream reported as nothing read.
    boolean outOfEvents = readIndex == sampleTimesUs.length;
    if (outOfEvents && !appendable) {
      buffer.setFlags(BUFFER_FLAG_END_OF_STREAM);
      return RESULT_BUFFER_READ;
    }

    if ((readFlags & FLAG_REQUIRE_FORMAT) != 0 || !sentFormat) {
    	
      formatHolder.format = upstreamFormat;
      sentFormat = true;
      return RESULT_FORMAT_READ;
    }

    if (outOfEvents) {
      return RESULT_NOTHING_READ;
    }

    // Write the sample.
    int sampleIndex = readIndex++;
    byte[] eventMessage = sampleEncoder.encode(eventStream.events[sampleIndex]);
    buffer.ensureSpaceForWrite(eventMessage.length);
    buffer.data.put(eventMessage);
    buffer.timeUs = sampleTimesUs[sampleIndex];
    buffer.setFlags(BUFFER_FLAG_KEY_FRAME);
    return RESULT_BUFFER_READ;
  }

  @Override
  public boolean isReady() {
    // Every event is already held in memory, so data is always ready and no load error can occur.
    return true;
  }

  @Override
  public void maybeThrowError() throws IOException {}

  
}
