package unnamed;

import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import java.io.IOException;

import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.notes.NotesMergeConflictException;

public interface NotesMerger {
	Note merge(Note base, Note ours, Note theirs, ObjectReader reader,
			ObjectInserter inserter) throws NotesMergeConflictException, IOException;
}
