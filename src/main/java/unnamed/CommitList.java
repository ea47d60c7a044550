/*
 * Holds commits produced by a RevWalk in a sparse tree of blocks that is filled lazily and then
 * flagged or searched by index range. A block with shift 0 is a leaf whose slots hold commits. A
 * block with shift s > 0 routes index i through slot i >> s, so each level adds 8 bits of index
 * and each leaf holds 256 entries. The fill methods pull commits from the walk set by
 * setGenerator, grow the root upward and create inner blocks as needed, and drop the walk once it
 * runs dry.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevFlag;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.revwalk.filter.RevFilter;
import java.io.IOException;

import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.revwalk.RevCommit;

public class CommitList<E extends RevCommit> extends SparseRevObjectList<E> {

    /**
     * Supplies new commits; it is null before setGenerator, after clear(), or once the walk
     * returns no more commits, and a null value stops both fill methods.
     */
    private RevWalk generator;

    /**
     * For each index in [start, min(end, size())), adds flags when the filter accepts the commit
     * and removes them otherwise, so a rerun replaces earlier results. The filter is evaluated
     * against the RevWalk that owns flags, not against generator.
     */
    public void applyFilter(RevFilter filter, RevFlag flags, int start, int end) throws MissingObjectException, IncorrectObjectTypeException, IOException {
        int index;
        int cIdx;
        SparseRevObjectList.Block currentBlock;
        Object[] slots;
        RevCommit commit;
        RevWalk gen = flags.getRevWalk();
        end = Math.min(end, this.size());
        for (index = start; index < end; ) {
            currentBlock = this.root;
            cIdx = index;
            // Descent example: with a root of shift 8, index 300 takes slot 300 >> 8 = 1 and
            // leaves 300 - 256 = 44 as its position in that leaf.
            while (currentBlock.shift > 0) {
                int idx = cIdx >> currentBlock.shift;
                cIdx -= idx << currentBlock.shift;
                currentBlock = (Block) currentBlock.slots[idx];
            }
            slots = currentBlock.slots;
            // Stops at the leaf's 256th entry so the outer loop descends again for the next leaf.
            while (index < end && cIdx < 256) {
                commit = (RevCommit) slots[cIdx++];
                if (filter.include(gen, commit))
                    commit.add(flags);
                else
                    commit.remove(flags);
                ++index;
            }
        }
    }

    public boolean hasGenerator() {
        return generator != null;
    }

    /**
     * Scans backward from min(before, size() - 1) and returns the index of the first commit
     * carrying flags minus one, so a match at 4 gives 3. Returns -1 when no commit matches.
     */
    public int findLastContaining(RevFlag flags, int before) {
        int i, idx, cIdx;
        Block currentBlock;
        Object[] slots;
        RevCommit commit;
        for (i = Math.min(before, this.size() - 1); i >= 0; ) {
            currentBlock = this.root;
            cIdx = i;
            while (currentBlock.shift > 0) {
                idx = cIdx >> currentBlock.shift;
                cIdx -= idx << currentBlock.shift;
                currentBlock = (Block) currentBlock.slots[idx];
            }
            slots = currentBlock.slots;
            while (i >= 0 && cIdx >= 0) {
                commit = (RevCommit) slots[cIdx--];
                if (commit.has(flags)) return i - 1;
                --i;
            }
        }
        return -1;
    }

    public void applyFlagToAll(RevFlag flags) {
        this.applyFlag(flags, 0, this.size());
    }

    public void setGenerator(RevWalk generator) {
        this.generator = generator;
    }

    @Override
    public void clear() {
        super.clear();
        this.generator = null;
    }

    /**
     * Uses RevFilter.ALL, so every commit in the range gets flags; an IOException is caught here
     * and not passed on.
     */
    public void applyFlag(RevFlag flags, int start, int end) {
        try {
            this.applyFilter(RevFilter.ALL, flags, start, end);
        } catch (IOException ioe) {

        }
    }

    /**
     * Appends commits from the walk until commit itself is stored, the walk runs out, or count
     * passes max; a max of 0 means no limit. Returns at once when there is no walk, when commit is
     * null, or when count already exceeds a positive max.
     */
    public void fillUntilCommit(RevCommit commit, int max) throws MissingObjectException, IncorrectObjectTypeException, IOException {
        if (generator == null || commit == null || (max > 0 && count > max)) return;
        // The first commit goes through the inherited add(); the loop below writes into leaf slots
        // directly and advances count itself.
        RevCommit add = generator.next();
        if (add == null) {
            generator = null;
            return;
        }
        this.onCommitAdded(count, (E) add);
        this.add((E) add);
        Object[] slots;
        Block currentBlock;
        int cIdx, idx;
        while ((max == 0 || count <= max) && !add.equals(commit)) {
            cIdx = count;
            currentBlock = root;
            // add levels on top until the index fits into the tree
            while ((cIdx >> currentBlock.shift) >= 256) {
                // Example: count 256 with a leaf root of shift 0 gives 256 >> 0 = 256, so a new
                // shift-8 root takes the old root in slot 0, and 256 >> 8 = 1 then fits.
                currentBlock = new Block(currentBlock.shift + 8);
                currentBlock.slots[0] = root;
                this.root = currentBlock;
            }
            // walk down to the leaf block, creating missing blocks on the way
            while (currentBlock.shift > 0) {
                idx = cIdx >> currentBlock.shift;
                cIdx -= idx << currentBlock.shift;
                if (currentBlock.slots[idx] == null)
                    currentBlock.slots[idx] = new Block(currentBlock.shift - 8);
                currentBlock = (Block) currentBlock.slots[idx];
            }
            slots = currentBlock.slots;
            // The target check is repeated here so filling stops right after the matching commit
            // is stored; count++ passes the pre-increment index to onCommitAdded.
            while ((max == 0 || count <= max) && cIdx < 256 && !add.equals(commit)) {
                add = generator.next();
                if (add == null) {
                    // Dropping the walk makes hasGenerator() false and turns later fill calls into
                    // no-ops.
                    this.generator = null;
                    return;
                }
                this.onCommitAdded(count++, (E) add);
                slots[cIdx++] = add;
            }
        }
    }

    /**
     * Hook called once per appended commit with the index it takes, before the commit is stored;
     * it does nothing here.
     */
    public void onCommitAdded(int idx, E obj) {
    }

    /**
     * Scans forward from startIndex and returns the index just after the first commit carrying
     * flags, e.g. 5 for a match at 4, or -1 if none matches.
     */
    public int findContaining(RevFlag flags, int startIndex) {
        int idx;
        int cIdx, i;
        Block currentBlock;
        Object[] slots;
        RevCommit commit;
        for (i = startIndex; i < this.size(); ) {
            currentBlock = root;
            cIdx = i;
            while (currentBlock.shift > 0) {
                idx = cIdx >> currentBlock.shift;
                cIdx -= idx << currentBlock.shift;
                currentBlock = (Block) currentBlock.slots[idx];
            }
            slots = currentBlock.slots;
            while (i < this.size() && cIdx < 256) {
                commit = (RevCommit) slots[cIdx++];
                if (commit.has(flags)) return ++i;
                ++i;
            }
        }
        return -1;
    }

    public void applyFilterToAll(RevFilter filter, RevFlag flags) throws MissingObjectException, IncorrectObjectTypeException, IOException {
        this.applyFilter(filter, flags, 0, this.size());
    }

    /**
     * Fills until index maxIndex exists, so count ends at maxIndex + 1 unless the walk runs out;
     * with count 5 and maxIndex 9 it adds five commits. Tree growth and the hook order match
     * fillUntilCommit.
     */
    public void fillToIndex(int maxIndex) throws MissingObjectException, IncorrectObjectTypeException, IOException {
        if (generator == null || count > maxIndex) return;
        RevCommit add = generator.next();
        if (add == null) {
            generator = null;
            return;
        }
        this.onCommitAdded(count, (E) add);
        this.add((E) add);
        Block currentBlock;
        Object[] slots;
        int cIdx, idx;
        while (count <= maxIndex) {
            cIdx = count;
            currentBlock = this.root;
            // add levels on top until the index fits into the tree
            while ((cIdx >> currentBlock.shift) >= 256) {
                currentBlock = new Block(currentBlock.shift + 8);
                currentBlock.slots[0] = this.root;
                this.root = currentBlock;
            }
            // walk down to the leaf block, creating missing blocks on the way
            while (currentBlock.shift > 0) {
                idx = cIdx >> currentBlock.shift;
                cIdx -= idx << currentBlock.shift;
                if (currentBlock.slots[idx] == null)
                    currentBlock.slots[idx] = new Block(currentBlock.shift - 8);
                currentBlock = (Block) currentBlock.slots[idx];
            }
            slots = currentBlock.slots;
            while (this.count <= maxIndex && cIdx < 256) {
                add = generator.next();
                if (add == null) {
                    this.generator = null;
                    return;
                }
                this.onCommitAdded(count++, (E) add);
                slots[cIdx++] = add;
            }
        }
    }

}
