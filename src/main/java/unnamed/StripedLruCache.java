/*
 * Caches pack-file data in memory as weighted entries keyed by a stream key and a position,
 * bounded by a total weight limit. Lookups read a lock-free hash table of immutable per-bucket
 * chains. Writers hold a striped lock and replace a chain's head by compare-and-set. Each inserted
 * entry is also linked into one circular list, which a second-chance sweep walks under a single
 * eviction lock. Weight is reserved per key before an insert and handed back when a racing insert
 * wins or a read fails.
 */
package unnamed;

import org.eclipse.jgit.internal.storage.pack.PackExt;
import org.eclipse.jgit.internal.JGitText;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.stream.LongStream;

public final class StripedLruCache {
   /**
    * Number of hash buckets, set by computeSegmentCount to two and a half per block that fits in
    * the weight limit.
    */
   private final int segmentCount;
   /**
    * Each slot holds the head of an immutable chain, which is never edited in place but swapped
    * whole by compareAndSet, so readers take no lock.
    */
   private final AtomicReferenceArray<BucketNode> buckets;
   /**
    * Fair locks for inserts in putEntry and getOrLoad, picked by key hash plus block number; the
    * lock count must be positive or the modulo in bucketLockFor throws ArithmeticException.
    */
   private final ReentrantLock[] bucketLocks;
   /**
    * Fair locks for getOrCreate, picked from the key hash alone, so every position of one key
    * shares a lock.
    */
   private final ReentrantLock[] listLocks;
   private final long maxWeight;
   private final long maxEntryWeight;
   /**
    * Holds the configured block size; getOrLoad also reserves this much weight before reading a
    * block.
    */
   private final int concurrencyLevel;
   /**
    * Trailing-zero count of the block size, so position >>> segmentShift is the block number when
    * the block size is a power of two.
    */
   private final int segmentShift;
   /**
    * Guards the circular list, lruHead and updates to the weight counters made by the insert
    * paths.
    */
   private final ReentrantLock evictionLock;
   /**
    * Most recently inserted entry of the circular list; its next is where the eviction sweep
    * starts.
    */
   private StripedLruCache.CacheEntry lruHead;
   /**
    * Counter arrays are indexed by key.extraHash and wrapped in AtomicReference so counterFor can
    * swap in a longer array.
    */
   private final AtomicReference<AtomicLong[]> hits;
   private final AtomicReference<AtomicLong[]> misses;
   private final AtomicReference<AtomicLong[]> evictions;
   private final AtomicReference<AtomicLong[]> weights;
   /**
    * Receives the milliseconds getOrCreate waited for its list lock; may be null, in which case
    * nothing is reported.
    */
   private final Consumer<Long> loadTimeListener;
   /**
    * Volatile so a replacement made by initialize is seen by other threads.
    */
   private static volatile StripedLruCache instance;

   static {
      // Runs at class load with default configuration, so getInstance is non-null before
      // initialize is ever called.
      initialize(new AbstractThreadIO());
   }

   private StripedLruCache(AbstractThreadIO config) {
      this.segmentCount = computeSegmentCount(config);
      if (this.segmentCount < 1) {
         throw new IllegalArgumentException(JGitText.get().tSizeMustBeGreaterOrEqual1);
      } else {
         this.buckets = new AtomicReferenceArray<BucketNode>(this.segmentCount);
         this.bucketLocks = new ReentrantLock[config.getLockCount()];

         for (int i = 0; i < this.bucketLocks.length; i++) {
            this.bucketLocks[i] = new ReentrantLock(true);
         }

         this.listLocks = new ReentrantLock[config.getLockCount()];

         for (int i = 0; i < this.listLocks.length; i++) {
            this.listLocks[i] = new ReentrantLock(true);
         }

         this.maxWeight = config.getMaxWeight();
         // Truncates toward zero; a max weight of 1000 with ratio 0.2 gives an entry cap of 200.
         this.maxEntryWeight = (long)(this.maxWeight * config.getEntryWeightRatio());
         this.concurrencyLevel = config.getBlockSize();
         this.segmentShift = Integer.numberOfTrailingZeros(this.concurrencyLevel);
         this.evictionLock = new ReentrantLock(true);
         // The sentinel has no value and zero weight; linking it to itself forms a one-node ring,
         // which evictToFit detects through previous == current.
         this.lruHead = new StripedLruCache.CacheEntry<Object>(DfsStreamKey.create(new RepositoryDescription(""), "", null), -1L, 0L, null);
         this.lruHead.next = this.lruHead;
         this.hits = new AtomicReference<AtomicLong[]>(newCounterArray());
         this.misses = new AtomicReference<AtomicLong[]>(newCounterArray());
         this.evictions = new AtomicReference<AtomicLong[]>(newCounterArray());
         this.weights = new AtomicReference<AtomicLong[]>(newCounterArray());
         this.loadTimeListener = config.getLoadTimeListener();
      }
   }

   public boolean isWithinEntryLimit(long weight) {
      return weight <= this.maxEntryWeight;
   }

   /**
    * Evicted entries read as absent, and a found entry is marked referenced as a side effect of
    * the lookup.
    */
   public boolean containsKey(DfsStreamKey key, long position) {
      BucketNode head = this.buckets.get(this.segmentIndex(key, position));
      return this.<DataChunk>findValue(head, key, position) != null;
   }

   /**
    * Looks only at position 0 and also requires the cached chunk to cover offset 0 of the key.
    */
   public boolean containsValidKey(DfsStreamKey key) {
      BucketNode head = this.buckets.get(this.segmentIndex(key, 0L));
      DataChunk chunk = this.<DataChunk>findValue(head, key, 0L);
      return chunk != null && chunk.contains(key, 0L);
   }

   public static StripedLruCache getInstance() {
      return instance;
   }

   /**
    * Builds a fresh cache; entries and counters of the previous instance are not carried over.
    */
   public static void initialize(AbstractThreadIO config) {
      instance = new StripedLruCache(config);
   }

   /**
    * One counter per PackExt value; counterFor grows the array later if a key's extraHash is past
    * the end.
    */
   private static AtomicLong[] newCounterArray() {
      int length = PackExt.all().length;
      AtomicLong[] counters = new AtomicLong[length];

      for (int i = 0; i < length; i++) {
         counters[i] = new AtomicLong();
      }

      return counters;
   }

   /**
    * Example: limit 1048576 and block size 4096 give 256 blocks, then 256 * 5 / 2 = 640 buckets;
    * the result is capped at Integer.MAX_VALUE.
    */
   private static int computeSegmentCount(AbstractThreadIO config) {
      int blockSize = config.getBlockSize();
      long limit = config.getMaxWeight();
      if (blockSize <= 0) {
         throw new IllegalArgumentException(JGitText.get().invalidWindowSize);
      } else if (limit < (long)blockSize) {
         throw new IllegalArgumentException(JGitText.get().windowSizeMustBeLesserThanLimit);
      } else {
         return (int)Math.min(limit / (long)blockSize * 5L / 2L, 2147483647L);
      }
   }

   /**
    * The unsigned shift drops the sign bit so the modulo is never negative; key hash 10, block
    * size 4096 and position 8192 give 10 + 2 = 12, then 12 >>> 1 = 6.
    */
   private int segmentIndex(DfsStreamKey key, long position) {
      int combined = this.hash(key.hash, position);
      return (combined >>> 1) % this.segmentCount;
   }

   private ReentrantLock listLockFor(DfsStreamKey key) {
      int index = (key.hash >>> 1) % this.listLocks.length;
      return this.listLocks[index];
   }

   private ReentrantLock bucketLockFor(DfsStreamKey key, long position) {
      int combined = this.hash(key.hash, position);
      return this.bucketLocks[(combined >>> 1) % this.bucketLocks.length];
   }

   // Mixes the key hash with the block number taken from the position.
   private int hash(int keyHash, long position) {
      // The int addition may wrap to a negative value; callers shift right by one before the
      // modulo to keep the index valid.
      return keyHash + (int)(position >>> this.segmentShift);
   }

   /**
    * Inserts right after the current head and makes the entry the new head, so lruHead.next stays
    * the oldest surviving insert. A nonzero delta gives back reserved weight beyond the entry's
    * real size.
    */
   private void addToHead(StripedLruCache.CacheEntry<?> entry, long delta) {
      this.evictionLock.lock();

      try {
         if (delta != 0L) {
            counterFor(this.weights, entry.key).addAndGet(-delta);
         }

         entry.next = this.lruHead.next;
         this.lruHead.next = entry;
         this.lruHead = entry;
      } finally {
         this.evictionLock.unlock();
      }
   }

   /**
    * Slots already present are copied by reference, so counts made through the old array stay
    * visible. If another thread swaps first, the loop retries against that thread's array.
    */
   private static AtomicLong counterFor(AtomicReference<AtomicLong[]> reference, DfsStreamKey key) {
      int index = key.extraHash;

      while (true) {
         AtomicLong[] current = reference.get();
         if (index < current.length) {
            return current[index];
         }

         // The grown array is at least as long as the PackExt.all() table.
         int length = Math.max(index + 1, PackExt.all().length);
         AtomicLong[] grown = new AtomicLong[length];
         System.arraycopy(current, 0, grown, 0, current.length);

         for (int i = current.length; i < length; i++) {
            grown[i] = new AtomicLong();
         }

         if (reference.compareAndSet(current, grown)) {
            return grown[index];
         }
      }
   }

   /**
    * Returns the entry's live value, or null when no entry matches or its value has been cleared.
    */
   private <T> T findValue(BucketNode head, DfsStreamKey key, long position) {
      StripedLruCache.CacheEntry entry = this.<T>findEntry(head, key, position);
      return (T)(entry != null ? entry.getValue() : null);
   }

   /**
    * Linear scan of one chain, comparing position before key equality. An entry whose value was
    * cleared by eviction counts as absent, and getValue marks a live one referenced, giving it a
    * second chance in the next sweep.
    */
   private <T> StripedLruCache.CacheEntry<T> findEntry(BucketNode head, DfsStreamKey key, long position) {
      while (head != null) {
         StripedLruCache.CacheEntry entry = head.entry;
         if (entry.secondaryKey == position && entry.key.equals(key)) {
            return (StripedLruCache.CacheEntry)(entry.getValue() != null ? entry : null);
         }

         head = head.next;
      }

      return null;
   }

   // Drops nodes whose entries have been evicted, copying only the nodes in front of a change.
   private static BucketNode pruneCollected(BucketNode head) {
      // evictToFit sets next to null on each entry it removes, which is how removed entries are
      // recognised here.
      while (head != null && head.entry.next == null) {
         head = head.next;
      }

      if (head == null) {
         return null;
      } else {
         BucketNode rest = pruneCollected(head.next);
         // Reusing this node when nothing after it changed shares the untouched tail with the old
         // chain that readers may still be walking; recursion depth grows with chain length.
         return rest != head.next ? new BucketNode(rest, head.entry) : head;
      }
   }

   // Second-chance sweep over the circular LRU list until the added weight fits.
   private void evictToFit(long weight, DfsStreamKey key) {
      this.evictionLock.lock();

      try {
         long total = 0L;
         // The sum already includes weight reserved by inserts still in flight.
         long[] currentWeights = this.getWeights();

         for (long entryWeight : currentWeights) {
            total += entryWeight;
         }

         // Example: limit 100, total 90, adding 20 sweeps until an unreferenced entry of weight 15
         // goes, leaving 75 + 20 = 95, which fits.
         if (this.maxWeight < total + weight) {
            StripedLruCache.CacheEntry previous = this.lruHead;
            StripedLruCache.CacheEntry current = previous.next;

            do {
               // A referenced entry only loses its bit and is passed over, so it survives until a
               // later lap finds it unreferenced.
               if (current.referenced) {
                  current.referenced = false;
                  previous = current;
                  current = current.next;
               } else {
                  // Only one node is left in the ring, so the sweep stops even though the new
                  // weight may still not fit.
                  if (previous == current) {
                     break;
                  }

                  // Unlinking, nulling next and clearing value make lookups treat the entry as
                  // gone and let pruneCollected drop its bucket node on a later insert.
                  previous.next = current.next;
                  current.next = null;
                  current.value = null;
                  total -= current.weight;
                  counterFor(this.weights, current.key).addAndGet(-current.weight);
                  counterFor(this.evictions, current.key).incrementAndGet();
                  current = previous.next;
               }
            } while (this.maxWeight < total + weight);

            // The last entry the hand passed becomes the head, so the next sweep resumes where
            // this one stopped.
            this.lruHead = previous;
         }

         // The new weight is reserved under the caller's key whether or not enough was evicted;
         // callers hand it back with subtractWeight, or with addToHead when it was oversized.
         counterFor(this.weights, key).addAndGet(weight);
      } finally {
         this.evictionLock.unlock();
      }
   }

   /**
    * Gives back weight reserved by evictToFit for an insert that did not go ahead.
    */
   private void subtractWeight(long weight, DfsStreamKey key) {
      this.evictionLock.lock();

      try {
         counterFor(this.weights, key).addAndGet(-weight);
      } finally {
         this.evictionLock.unlock();
      }
   }

   public long[] getHitCounts() {
      return snapshotCounts(this.hits);
   }

   public long[] getMissCounts() {
      return snapshotCounts(this.misses);
   }

   /**
    * Sums hits and misses slot by slot; the result is as long as the longer of the two arrays.
    */
   public long[] getRequestCounts() {
      AtomicLong[] hitCounters = this.hits.get();
      AtomicLong[] missCounters = this.misses.get();
      long[] totals = new long[Math.max(hitCounters.length, missCounters.length)];

      for (int i = 0; i < hitCounters.length; i++) {
         totals[i] = totals[i] + hitCounters[i].get();
      }

      for (int i = 0; i < missCounters.length; i++) {
         totals[i] = totals[i] + missCounters[i].get();
      }

      return totals;
   }

   /**
    * Example: 3 hits and 1 miss give 300 / 4 = 75; no requests give 0. A slot only the miss array
    * has gives 0, and one only the hit array has gives 100.
    */
   public long[] getHitRatePercents() {
      AtomicLong[] hitCounters = this.hits.get();
      AtomicLong[] missCounters = this.misses.get();
      int length = Math.max(hitCounters.length, missCounters.length);
      long[] percents = new long[length];

      for (int i = 0; i < length; i++) {
         if (i >= hitCounters.length) {
            percents[i] = 0L;
         } else if (i >= missCounters.length) {
            percents[i] = 100L;
         } else {
            long hitCount = hitCounters[i].get();
            long requests = hitCount + missCounters[i].get();
            percents[i] = requests == 0L ? 0L : hitCount * 100L / requests;
         }
      }

      return percents;
   }

   public long[] getEvictionCounts() {
      return snapshotCounts(this.evictions);
   }

   public long[] getWeights() {
      return snapshotCounts(this.weights);
   }

   /**
    * Returns total cached weight as a truncated percentage of the limit; 512 out of 1024 gives 50.
    */
   public long getHitRate() {
      return LongStream.of(this.getWeights()).sum() * 100L / this.maxWeight;
   }

   public int getConcurrencyLevel() {
      return this.concurrencyLevel;
   }

   /**
    * Each counter is read separately, so the values are not taken at a single instant.
    */
   private static long[] snapshotCounts(AtomicReference<AtomicLong[]> reference) {
      AtomicLong[] counters = reference.get();
      long[] values = new long[counters.length];

      for (int i = 0; i < counters.length; i++) {
         values[i] = counters[i].get();
      }

      return values;
   }

   /**
    * Pure lookup: counts a hit or a miss for the key and never inserts.
    */
   public <T> T get(DfsStreamKey key, long position) {
      T value = this.<T>findValue(this.buckets.get(this.segmentIndex(key, position)), key, position);
      if (value == null) {
         counterFor(this.misses, key).incrementAndGet();
      } else {
         counterFor(this.hits, key).incrementAndGet();
      }

      return value;
   }

   /**
    * On a miss, takes the key's list lock and searches the bucket again only if its head changed
    * since the first read. It then loads, reserves the loaded weight and publishes the entry. The
    * loader runs under the lock, so a concurrent miss on the same key and position finds the
    * published entry instead of loading again.
    */
   public <T> StripedLruCache.CacheEntry<T> getOrCreate(DfsStreamKey key, long position, StripedLruCache.EntryLoader<T> loader) throws IOException {
      int index = this.segmentIndex(key, position);
      BucketNode head = this.buckets.get(index);
      StripedLruCache.CacheEntry found = this.<T>findEntry(head, key, position);
      if (found != null) {
         counterFor(this.hits, key).incrementAndGet();
         return found;
      } else {
         ReentrantLock lock = this.listLockFor(key);
         long waitStart = System.currentTimeMillis();
         lock.lock();

         BucketNode current;
         try {
            current = this.buckets.get(index);
            if (current != head) {
               StripedLruCache.CacheEntry raced = this.<T>findEntry(current, key, position);
               if (raced != null) {
                  counterFor(this.hits, key).incrementAndGet();
                  return raced;
               }

               head = current;
            }

            if (this.loadTimeListener != null) {
               this.loadTimeListener.accept(System.currentTimeMillis() - waitStart);
            }

            // Counted only after the recheck, so a lookup that lost the race to another insert is
            // counted as a hit instead.
            counterFor(this.misses, key).incrementAndGet();
            StripedLruCache.CacheEntry<T> loaded = loader.load();
            loaded.referenced = true;
            this.evictToFit(loaded.weight, key);

            // If another thread swapped the bucket head meanwhile, the chain is rebuilt on the new
            // head and retried. The weight was reserved by evictToFit, so addToHead passes zero.
            do {
               BucketNode updated = new BucketNode(pruneCollected(head), loaded);
               if (this.buckets.compareAndSet(index, head, updated)) {
                  this.addToHead(loaded, 0L);
                  return loaded;
               }

               head = this.buckets.get(index);
            } while (true);
         } finally {
            lock.unlock();
         }
      }
   }

   /**
    * Stores under position 0 with the given weight.
    */
   public <T> StripedLruCache.CacheEntry<T> put(DfsStreamKey key, long weight, T value) {
      return this.<T>putEntry(key, 0L, weight, value);
   }

   /**
    * Files the chunk under its start offset and weighs it by its size.
    */
   public void putValue(DataChunk value) {
      this.<DataChunk>putEntry(value.key, value.start, value.size(), value);
   }

   /**
    * Returns an existing entry unchanged even if the given weight or value differ. Weight is
    * reserved before locking and returned if a racing insert of the same key and position shows up
    * under the lock.
    */
   public <T> StripedLruCache.CacheEntry<T> putEntry(DfsStreamKey key, long position, long weight, T value) {
      int index = this.segmentIndex(key, position);
      BucketNode head = this.buckets.get(index);
      StripedLruCache.CacheEntry found = this.<T>findEntry(head, key, position);
      if (found != null) {
         return found;
      } else {
         this.evictToFit(weight, key);
         ReentrantLock lock = this.bucketLockFor(key, position);
         lock.lock();

         BucketNode current;
         try {
            current = this.buckets.get(index);
            if (current != head) {
               StripedLruCache.CacheEntry raced = this.<T>findEntry(current, key, position);
               if (raced != null) {
                  this.subtractWeight(weight, key);
                  return raced;
               }

               head = current;
            }

            StripedLruCache.CacheEntry<T> created = new StripedLruCache.CacheEntry<T>(key, position, weight, value);
            created.referenced = true;

            do {
               BucketNode updated = new BucketNode(pruneCollected(head), created);
               if (this.buckets.compareAndSet(index, head, updated)) {
                  this.addToHead(created, 0L);
                  return created;
               }

               head = this.buckets.get(index);
            } while (true);
         } finally {
            lock.unlock();
         }
      }
   }

   /**
    * The cache is searched for the block containing position, and a cached chunk is a hit only if
    * it covers position. A miss reserves a full block of weight before reading, and addToHead
    * returns the unused part: a 4096 block and a 1000-byte chunk reserve 4096 and return 3096,
    * leaving 1000.
    */
   public DataChunk getOrLoad(PackWindowReader reader, long position, ObjectReader2 ctx, StripedLruCache.ResourceSupplier fileChannel) throws IOException {
      long blockPosition = reader.alignToBlock(position);
      DfsStreamKey key = reader.packDescriptor;
      int index = this.segmentIndex(key, blockPosition);
      BucketNode head = this.buckets.get(index);
      DataChunk chunk = this.<DataChunk>findValue(head, key, blockPosition);
      if (chunk != null && chunk.contains(key, position)) {
         ctx.stats.cacheHits++;
         counterFor(this.hits, key).incrementAndGet();
         return chunk;
      } else {
         this.evictToFit(this.concurrencyLevel, key);
         ReentrantLock lock = this.bucketLockFor(key, blockPosition);
         lock.lock();

         try {
            BucketNode current = this.buckets.get(index);
            if (current != head) {
               chunk = this.<DataChunk>findValue(current, key, blockPosition);
               if (chunk != null) {
                  ctx.stats.cacheHits++;
                  counterFor(this.hits, key).incrementAndGet();
                  this.subtractWeight(this.concurrencyLevel, key);
                  return chunk;
               }

               head = current;
            }

            counterFor(this.misses, key).incrementAndGet();

            try {
               // Any failure, in the read or in supplying the channel, gives back the reservation
               // before rethrowing.
               chunk = reader.readChunk(blockPosition, ctx, fileChannel.get());
            } catch (Throwable e) {
               this.subtractWeight(this.concurrencyLevel, key);
               throw e;
            }

            long chunkStart = chunk.start;
            // The reader may return a chunk starting elsewhere than the aligned block, so it is
            // filed under its own start where later lookups of that start will find it.
            if (blockPosition != chunkStart) {
               index = this.segmentIndex(key, chunkStart);
               head = this.buckets.get(index);
            }

            StripedLruCache.CacheEntry<DataChunk> entry = new StripedLruCache.CacheEntry<DataChunk>(key, chunkStart, chunk.size(), chunk);
            entry.referenced = true;

            while (true) {
               BucketNode updated = new BucketNode(pruneCollected(head), entry);
               if (this.buckets.compareAndSet(index, head, updated)) {
                  this.addToHead(entry, this.concurrencyLevel - chunk.size());
                  break;
               }

               head = this.buckets.get(index);
            }
         } finally {
            lock.unlock();
         }

         // When the chunk read does not cover position, the whole lookup repeats; the chunk just
         // cached stays in the cache.
         return chunk.contains(reader.packDescriptor, position)
            ? chunk
            : this.getOrLoad(reader, position, ctx, fileChannel);
      }
   }

   /**
    * Chain node that is never changed after construction, so one node can belong to several
    * versions of a bucket chain at once.
    */
   public static final class BucketNode {
      public final BucketNode next;
      public final StripedLruCache.CacheEntry entry;

      public BucketNode(BucketNode next, StripedLruCache.CacheEntry entry) {
         this.next = next;
         this.entry = entry;
      }
   }

   /**
    * getOrCreate reserves the returned entry's weight and publishes the entry as given.
    */
   @FunctionalInterface
   public interface EntryLoader<T> {
      StripedLruCache.CacheEntry<T> load() throws IOException;
   }

   /**
    * Lives in one bucket chain and, through next, in the circular eviction list; next is null
    * before addToHead links it and again after eviction unlinks it.
    */
   public static final class CacheEntry<T> {
      public final DfsStreamKey key;
      public final long secondaryKey;
      public final long weight;
      /**
       * Cleared by eviction; readers that see null treat the entry as absent.
       */
      public volatile T value;
      /**
       * Second-chance bit, set on each read of a live value and cleared by the eviction sweep.
       */
      public volatile boolean referenced;
      public StripedLruCache.CacheEntry next;

      public CacheEntry(DfsStreamKey key, long secondaryKey, long weight, T value) {
         this.key = key;
         this.secondaryKey = secondaryKey;
         this.weight = weight;
         this.value = value;
      }

      /**
       * Unlike getValue, does not mark the entry referenced.
       */
      public boolean hasValue() {
         return this.value != null;
      }

      public T getValue() {
         // Reads the field once so eviction cannot clear it between the null check and the return.
         T current = this.value;
         if (current != null) {
            this.referenced = true;
         }

         return current;
      }
   }

   /**
    * getOrLoad calls this only on a miss, while holding the bucket lock.
    */
   @FunctionalInterface
   public interface ResourceSupplier {
      SeekableReadChannel get() throws IOException;
   }
}
