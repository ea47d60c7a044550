/*
 * Builds a double-array trie from a list of keys sorted by char, mapping each key to an integer
 * value, and answers exact and prefix lookups on it. construct stores the keys and then calls
 * fetchChildren, which groups the keys under a node into sibling nodes by their next char.
 * buildNodes then finds a base offset where every sibling's slot is free, claims those slots in
 * check and recurses into each child. Leaves keep their value in base, and save and load write and
 * read the base/check pairs as two ints per slot.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused", "SpellCheckingInspection", "SameParameterValue", "RedundantSuppression"})
public class DoubleArrayTrie {
    private final static int bufferSize = 16384;
    private final static int entryBytes = 8;
    // Counts the leaves created so far; together with keyCount it sets the growth factor in
    // buildNodes.
    private int nodeCount;
    // check[p] holds the base offset of the node that owns slot p, and 0 marks the slot as free.
    private int check[] = null;
    private int base[] = null;
    // Marks base offsets already taken by a sibling group so that no two groups share a begin; it
    // exists only while construct runs.
    private boolean used[] = null;
    // One past the highest slot filled, while capacity is the allocated length; save, dump and
    // countUsed cover only size slots.
    private int size = 0;
    private int capacity = 0;
    public int errorCode = 0;
    // The slot where the next search for free space starts.
    private int lowestFree;
    private List<String> keys;
    private int keyCount;
    // Optional; when null, key lengths come from String.length and values are key indexes.
    private int[] keyLengths;
    private int[] values;

    public DoubleArrayTrie() {
    }

    // Returns the base offset chosen for this sibling group, or 0 once errorCode is negative.
    private int buildNodes(List<Node> pSiblings) {
        if (this.errorCode < 0) {
            return 0;
        } else {
            // The search starts at no less than the first code plus 1, so begin = pos - code is at
            // least 1 and a claimed check entry is never 0.
            int begin = pSiblings.get(0).code + 1 > this.lowestFree ? pSiblings.get(0).code + 1 : this.lowestFree;
            int pos = begin - 1;
            if (this.capacity <= pos) {
                this.resize(pos + 1);
            }

            int nonZeroNum = 0;
            boolean first = false;

            outer:
            while (true) {
                ++pos;
                if (this.capacity <= pos) {
                    this.resize(pos + 1);
                }

                // Occupied slots feed the density test after the loop.
                if (this.check[pos] != 0) {
                    ++nonZeroNum;
                    continue;
                }

                if (!first) {
                    this.lowestFree = pos;
                    first = true;
                }
                begin = pos - pSiblings.get(0).code;
                // Grows by max(1.05, keyCount/(nodeCount+1)); for example, 1000 keys with 99
                // leaves built gives a factor of 10, and later growth tends toward 1.05.
                if (this.capacity <= begin + pSiblings.get(pSiblings.size() - 1).code) {
                    double l = 1.05 > 1.0 * this.keyCount / (this.nodeCount + 1) ? 1.05 : 1.0 * this.keyCount / (this.nodeCount + 1);
                    this.resize((int)((double)this.capacity * l));
                }

                if (this.used[begin]) {
                    continue;
                }

                // Every other sibling's slot must also be free, or the search retries at the next
                // pos.
                for (int i = 1; i < pSiblings.size(); ++i) {
                    if (this.check[begin + pSiblings.get(i).code] != 0) {
                        continue outer;
                    }
                }
                break;
            }

            // skip the densely filled region on later searches
            if (1.0 * nonZeroNum / (pos - this.lowestFree + 1) >= 0.95) {
                // For example, 19 occupied slots among 20 scanned gives exactly 0.95.
                this.lowestFree = pos;
            }

            this.used[begin] = true;
            this.size = this.size > begin + pSiblings.get(pSiblings.size() - 1).code + 1 ? this.size : begin + pSiblings.get(pSiblings.size() - 1).code + 1;

            int i;
            // Slots are claimed before recursing so that nested calls treat them as taken.
            for(i = 0; i < pSiblings.size(); ++i) {
                this.check[begin + pSiblings.get(i).code] = begin;
            }

            for(i = 0; i < pSiblings.size(); ++i) {
                List<Node> new_siblings = new ArrayList<>();
                // A node without children is a leaf; for example, key index 3 is stored as -4, and
                // readers recover it as -base - 1.
                if (this.fetchChildren(pSiblings.get(i), new_siblings) == 0) {
                    // leaves store -(value) - 1 in base
                    this.base[begin + pSiblings.get(i).code] = -(this.values != null ? this.values[pSiblings.get(i).begin] : pSiblings.get(i).begin) - 1;
                    // A negative value is rejected with errorCode -2.
                    if (this.values != null && -this.values[pSiblings.get(i).begin] - 1 >= 0) {
                        this.errorCode = -2;
                        return 0;
                    }

                    ++this.nodeCount;
                } else {
                    // An inner node's base is the offset of its children's group.
                    int h = this.buildNodes(new_siblings);
                    this.base[begin + pSiblings.get(i).code] = h;
                }
            }

            return begin;
        }
    }

    // Copies the old contents into new zero-filled arrays; when used is null, for example after
    // construct, the new used array starts all false.
    private int resize(int newSize) {
        int[] base2 = new int[newSize];
        int[] check2 = new int[newSize];
        boolean[] used2 = new boolean[newSize];
        if (this.capacity > 0) {
            System.arraycopy(this.base, 0, base2, 0, this.capacity);
            System.arraycopy(this.check, 0, check2, 0, this.capacity);
            if (this.used != null) {
                System.arraycopy(this.used, 0, used2, 0, this.capacity);
            }
        }

        this.base = base2;
        this.check = check2;
        this.used = used2;
        return this.capacity = newSize;
    }

    // Scans keys [begin, end) of the parent and opens a new sibling whenever the code at depth
    // changes. The code is 0 for a key that ends at depth and char+1 otherwise. A decreasing code
    // means unsorted input and sets errorCode -3. Returns the sibling count.
    private int fetchChildren(Node pParent, List<Node> siblings) {
        if (errorCode < 0) {
            return 0;
        } else {
            int prev = 0;

            for(int i = pParent.begin; i < pParent.end; ++i) {
                // Keys shorter than depth were already ended by a terminal sibling higher up.
                if ((keyLengths != null ? keyLengths[i] : keys.get(i).length()) < pParent.depth)
                    continue;
                String tmp = keys.get(i);

                int cur;
                if ((keyLengths != null ? keyLengths[i] : tmp.length()) == pParent.depth) {
                    cur = 0;
                } else {
                    cur = tmp.charAt(pParent.depth) + 1;
                }

                if (prev > cur) {
                    errorCode = -3;
                    return 0;
                }

                if (cur != prev || siblings.size() == 0) {
                    Node node = new Node();
                    node.depth = pParent.depth + 1;
                    node.code = cur;
                    node.begin = i;
                    // A new sibling closes the previous one at i, and the last one ends at the
                    // parent's end.
                    if (siblings.size() != 0) {
                        siblings.get(siblings.size() - 1).end = i;
                    }
                    siblings.add(node);
                }
                prev = cur;
            }

            if (siblings.size() != 0) {
                siblings.get(siblings.size() - 1).end = pParent.end;
            }

            return siblings.size();
        }
    }

    // Uses each key's index as its value.
    public int build(List<String> _key) {
        return this.construct(_key, null, null, _key.size());
    }

    public int getSize() {
        return this.size;
    }

    public void dump() {
        for(int i = 0; i < this.size; ++i) {
            System.err.println("i: " + i + " [" + this.base[i] + ", " + this.check[i] + "]");
        }

    }

    // Writes base then check for each slot as big-endian ints, 8 bytes per slot.
    public void save(String filePath) throws IOException {
        DataOutputStream output = null;

        try {
            output = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(filePath)));

            for(int i = 0; i < this.size; ++i) {
                output.writeInt(this.base[i]);
                output.writeInt(this.check[i]);
            }

            output.close();
        }
        catch (Throwable e) {
            if (output != null) {
                output.close();
            }

            throw e;
        }
        output.close();
    }

    public void load(String filePath) throws IOException{
        DataInputStream input = null;

        try {
            File file = new File(filePath);
            // Reads one entry per 8 bytes, matching the layout that save writes.
            this.size = (int)file.length() / 8;
            this.check = new int[this.size];
            this.base = new int[this.size];
            input = new DataInputStream(new BufferedInputStream(new FileInputStream(file), 16384));

            for(int i = 0; i < this.size; ++i) {
                this.base[i] = input.readInt();
                this.check[i] = input.readInt();
            }
            input.close();
        }
        catch (Throwable e) {
            if (input != null) {
                input.close();
            }

            throw e;
        }
    }

    public int getByteSize() {
        return this.size * 8;
    }

    public int countUsed() {
        int use_size = 0;

        for(int i = 0; i < this.size; ++i) {
            if (this.check[i] != 0) {
                ++use_size;
            }
        }
        return use_size;
    }

    public void clear() {
        this.check = null;
        this.base = null;
        this.used = null;
        this.capacity = 0;
        this.size = 0;
    }

    // Returns the key's value, or -1.
    public int lookup(String key) {
        return this.match(key, 0, 0, 0);
    }

    // Returns 0 without building when _keySize exceeds the list size, and otherwise returns
    // errorCode. Starts with 2,097,152 slots.
    public int construct(List<String> _key, int[] _length, int[] _value, int _keySize) {
        if (_keySize > _key.size()) {
            return 0;
        } else {
            this.keys = _key;
            this.keyLengths = _length;
            this.keyCount = _keySize;
            this.values = _value;
            this.nodeCount = 0;
            int initSize = 1048576;
            initSize *= 2;
            this.resize(initSize);
            // The first buildNodes call on empty arrays always picks begin 1; for example, first
            // code 98 gives pos 99 and begin 99-98 = 1, matching this root base.
            this.base[0] = 1;
            this.lowestFree = 0;
            Node root_node = new Node();
            root_node.begin = 0;
            root_node.end = this.keyCount;
            root_node.depth = 0;
            List<Node> siblings = new ArrayList<>();
            this.fetchChildren(root_node, siblings);
            this.buildNodes(siblings);
            // After the build, queries need only base and check.
            this.used = null;
            this.keys = null;
            return this.errorCode;
        }
    }

    public List<Integer> prefixMatches(String key) {
        return this.commonPrefixes(key, 0, 0, 0);
    }

    @SuppressWarnings("ConstantConditions")
    public List<Integer> commonPrefixes(String key, int pos, int len, int nodePos) {
        if (len <= 0) {
            len = key.length();
        }

        if (nodePos <= 0) {
            nodePos = 0;
        }

        List<Integer> preList = new ArrayList<>();
        char[] strValue = key.toCharArray();

        int offset;
        for(offset = this.base[nodePos]; pos < len; ++pos) {
            int value = this.base[offset];
            // Slot offset+0 is the code-0 terminal child; when it is owned by this node and its
            // base is negative, a key ends here.
            if (offset == this.check[offset] && value < 0) {
                preList.add(-value - 1);
            }

            // The child for a char sits at base + char + 1; a slot that is out of range or owned
            // by another node ends the walk.
            nodePos = offset + strValue[pos] + 1;
            if (nodePos >= this.check.length || offset != this.check[nodePos]) {
                return preList;
            }

            offset = this.base[nodePos];
        }

        // Checks whether the whole consumed range is itself a key.
        int value = this.base[offset];
        if (offset == this.check[offset] && value < 0) {
            preList.add(-value - 1);
        }

        return preList;
    }

    // Follows the same walk as commonPrefixes but returns only the value of the exact key, or -1
    // on any miss.
    public int match(String key, int pos, int len, int nodePos) {
        if (len <= 0) {
            len = key.length();
        }

        if (nodePos <= 0) {
            nodePos = 0;
        }

        int result = -1;
        char[] keyChars = key.toCharArray();
        int b = this.base[nodePos];

        int p;
        for(p = 0; pos < len; ++pos) {
            p = b + keyChars[pos] + 1;
            if (p >= this.check.length || b != this.check[p]) {
                return -1;
            }

            b = this.base[p];
        }

        // The terminal slot is b + 0, so the key is present only if that slot belongs to b and
        // holds a negative base.
        p = b;
        int n = this.base[b];
        if (b == this.check[p] && n < 0) {
            result = -n - 1;
        }

        return result;
    }

    // Two ints per slot.
    public int getEntryBytes() {
        return 8;
    }

    // code is char+1, or 0 for the end of a key; depth is the count of chars consumed; [begin,
    // end) is the node's range of key indexes.
    public static class Node {
        public int code;
        public int depth;
        public int begin;
        public int end;
    }
}
