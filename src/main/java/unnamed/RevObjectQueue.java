/*
 * First-in, first-out queue of RevObjects kept in linked blocks of 256 slots. New items go into
 * the block named head and are taken from the block named tail, and each block's next points to
 * the newer block. Blocks emptied by poll go onto a free list and are handed out again by add, so
 * steady traffic stops allocating new blocks.
 */
package unnamed;

import org.eclipse.jgit.revwalk.RevObject;

public class RevObjectQueue {
    private ObjectBlock head;
    private ObjectBlock tail;
    private ObjectBlockPool pool;

    public static final class ObjectBlock {
        // 常量
        private static final int CAPACITY = 256;

        // 属性
        public int readIndex;
        public int writeIndex;
        public final RevObject[] items;
        public ObjectBlock next;


        public ObjectBlock() {
            readIndex = 0;
            writeIndex = 0;
            next = null;
            items = new RevObject[CAPACITY];
        }


        /**
         * 判断块是否已满
         */
        public boolean isFull() {
            return writeIndex == CAPACITY;
        }

        /**
         * 添加元素
         *
         * @param obj 待添加元素
         */
        public void add(RevObject obj) {
            items[writeIndex++] = obj;
        }

        /**
         * 取出元素
         */
        public RevObject take() {
            // Requires readIndex to be below writeIndex; poll keeps this true by unlinking a block
            // as soon as it becomes empty.
            return items[readIndex++];
        }

        /**
         * 判断块是否已全部取出
         */
        public boolean isEmpty() {
            return readIndex == writeIndex;
        }

        /**
         * 重置块为初始状态，便于复用节省内存
         */
        public void reset() {
            readIndex = 0;
            writeIndex = 0;
            next = null;
        }

    }

    public static final class ObjectBlockPool {
        private ObjectBlock freeHead;

        public void add(ObjectBlock block) {
            // The free list reuses the next field, so a block must be unlinked from the queue
            // before it is added here.
            block.next = freeHead;
            freeHead = block;
        }

        public ObjectBlock obtain() {
            ObjectBlock ret = freeHead;
            if (ret == null) {
                return new ObjectBlock();
            }
            freeHead = ret.next;
            // Reset clears both indexes and next, so a reused block starts empty and unlinked.
            ret.reset();
            return ret;
        }
    }

    public RevObjectQueue() {
        pool = new ObjectBlockPool();
    }

    public void add(RevObject obj) {
        if (head == null) {
            ObjectBlock blk = pool.obtain();
            blk.add(obj);
            head = blk;
            tail = blk;
        } else if (head.isFull()) {
            ObjectBlock blk = pool.obtain();
            head.next = blk;
            head = blk;
            head.add(obj);
        } else {
            head.add(obj);
        }
    }

    public RevObject poll() {
        ObjectBlock block = tail;
        if (block == null) {
            return null;
        }

        RevObject obj = block.take();
        if (block.isEmpty()) {
            // Next must be read before pool.add, which overwrites it with the free-list link. With
            // 300 items queued, the 256th poll empties the first block, moves tail to the second
            // and recycles the first.
            tail = block.next;
            if (tail == null) {
                // When the last block empties, head is cleared as well, so the next add starts a
                // new chain.
                head = null;
            }
            pool.add(block);
        }

        return obj;
    }
}
