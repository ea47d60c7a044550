/*
 * Chained hash table from primitive long keys to values. put, get and remove walk the Node list in
 * the slot chosen by indexFor, new nodes are pushed onto the head of that list, and the table
 * doubles from 64 slots once the entry count reaches three quarters of its length.
 */
package unnamed;

public class LongHashMap<V> {
    private Node<V>[] table;
    private int size;
    private int threshold;
    private static final float LOAD_FACTOR = 0.75f;

    private void insertNode(Node<V> node) {
        int h = indexFor(node.key);
        Node<V> nextNode = table[h];
        node.next = nextNode;
        table[h] = node;
    }

    private static <V> Node<V>[] createTable(int capacity) {
        return new Node[capacity];
    }


    public static class Node<V> {
        public final long key;
        public V value;
        public Node<V> next;
        public Node(long key, V value) {
            this.key = key;
            this.value = value;
        }
    }
    public LongHashMap() {
        table = createTable(64);
        threshold = (int) (table.length * LOAD_FACTOR);
    }

    /**
     * indexFor reads the table field, so the new table must be installed before nodes are
     * re-inserted; nodes are moved rather than copied.
     */
    private void resize() {
        Node<V>[] oldTable = table;
        int oldCap = oldTable.length;
        int newCap = oldCap << 1;
        table = createTable(newCap);
        threshold = (int) (table.length * LOAD_FACTOR);
        for (int i = 0; i < oldCap; i++) {
            Node<V> node = oldTable[i];
            while (node != null) {
                Node<V> nextNode = node.next;
                insertNode(node);
                node = nextNode;
            }
        }
    }

    private int indexFor(long key) {
        // The cast runs before the shift, so only the low 32 bits count and their lowest bit is
        // dropped. Keys 4 and 5 both give 2, and 2 & 63 gives slot 2. The mask relies on a
        // power-of-two length.
        int h = (int) key >>> 1;
        h = (h ^ (h >>> 20) ^ (h >>> 12)) & (table.length - 1);
        return h;
    }

    public boolean containsKey(long key) {
        // A key mapped to a null value reports false, because get returns null in both cases.
        return get(key) != null;
    }

    public V get(long key) {
        Node<V> node = table[indexFor(key)];
        while (node != null) {
            if (node.key == key) {
                return node.value;
            }
            node = node.next;
        }
        return null;
    }

    public V put(long key, V value) {
        Node<V> node = table[indexFor(key)];
        while (node != null) {
            if (node.key == key) {
                V oldValue = node.value;
                node.value = value;
                return oldValue;
            }
            node = node.next;
        }
        // Size grows before the insert, so on reaching 48 of 64 the resize runs first and the new
        // node lands in the 128-slot table.
        size += 1;
        if (size == threshold) {
            resize();
        }
        insertNode(new Node<>(key, value));
        return null;
    }

    public V remove(long key) {
        Node<V> node = table[indexFor(key)];
        Node<V> prevNode = null;
        Node<V> nextNode;
        while (node != null) {
            if (node.key == key) {
                if (prevNode == null) {
                    table[indexFor(key)] = node.next;
                } else {
                    prevNode.next = node.next;
                }
                size -= 1;
                return node.value;
            }
            nextNode = node.next;
            prevNode = node;
            node = nextNode;
        }
        return null;
    }
}
