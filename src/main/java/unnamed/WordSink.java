package unnamed;

/** Receiver of the words an IndexedItemSet or WordRunCursor writes out. */
public interface WordSink {
}
