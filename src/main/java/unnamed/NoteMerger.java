package unnamed;

import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.util.io.UnionInputStream;
import org.eclipse.jgit.lib.ObjectLoader;
import org.eclipse.jgit.lib.ObjectReader;
import java.io.IOException;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.notes.Note;

/**
 * Merges two versions of a note by concatenating their contents.
 * <p>
 * If both sides have a note with different blobs, the blob contents are
 * concatenated with the local (ours) version preceding the remote (theirs)
 * version.
 * <p>
 *     If only one side has a note, that note is kept.
 * </p>
 */
public class NoteMerger implements NotesMerger {
    @Override
    public Note merge(Note base, Note ours, Note theirs,
                      ObjectReader reader, ObjectInserter inserter)
            throws IOException {
        if (ours == null)
            return theirs;
        if (theirs == null)
            return ours;
        if (ours.getData().equals(theirs.getData()))
            // Both sides refer to the exact same blob id, so either one
            // can be kept.
            return ours;

        ObjectLoader ol = reader.open(ours.getData());
        ObjectLoader tl = reader.open(theirs.getData());

        try (UnionInputStream in = new UnionInputStream(ol.openStream(), tl.openStream())) {
            long oursLen = ol.getSize();
            long theirsLen = tl.getSize();
            ObjectId noteModification = inserter.insert(3, oursLen + theirsLen, in);
            return new Note(ours, noteModification);
        }
    }
}
