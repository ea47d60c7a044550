/*
 * Defines an ExoPlayer-style readable source: a nested factory creates instances, and each
 * instance is opened with a DataSpec, read through DataReader, then closed.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.TransferListener;

public interface DataSource2 extends DataReader {

	interface Factory2 {

		DataSource2 createDataSource();

	}

	void addTransferListener(TransferListener transferListener);

	long open(DataSpec dataSpec) throws IOException;

	@Nullable
	Uri getUri();

	/**
	 * Sources without headers need not override this, because the default returns an empty,
	 * immutable map rather than null.
	 */
	default Map<String, List<String>> getResponseHeaders() {
		return Collections.emptyMap();
	}

	void close() throws IOException;

}
