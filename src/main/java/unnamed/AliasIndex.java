/*
 * Answers lookups over a list of config lines keyed by section, subsection and name, and can fall
 * back through a chain of parent indexes. On the first lookup, lines with a section and a name are
 * copied, sorted and cached in sortedEntries. getValues and collectValues binary-search that list
 * and then scan the run of lines that share the key. A second lazy cache, Index, walks this index
 * and every parent to gather each distinct section and its subsections. Neither cache is ever
 * rebuilt, so changes to entries after the first query are not seen.
 */
package unnamed;

import org.eclipse.jgit.util.StringUtils;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

// 对条目按 (section, subsection, name) 排序后进行查找，可沿父索引继续查找
public class AliasIndex {

    /**
     * Next index in the fallback chain, or null at the end of it; Index and collectValues with
     * includeParent set both follow it.
     */
    public final AliasIndex parent;
    public final List<ConfigLine> entries;
    /**
     * Built on the first getIndex call and kept; volatile so other threads see a finished object.
     * Threads that race may each build one, and the last write is kept.
     */
    public volatile Index index;
    /**
     * Sorted copy of entries, made lazily by getSortedEntries with the same race behaviour as
     * index.
     */
    public volatile List<ConfigLine> sortedEntries;

    public final Map<Object, Object> cache;

    public AliasIndex(List<ConfigLine> entries, AliasIndex parent) {
        this.entries = entries;
        cache = new ConcurrentHashMap<>(16, 0.75f, 1);
        this.parent = parent;
    }

    /**
     * Public route into compareEntries for EntryComparator: the first three arguments are one
     * line's section, subsection and name, and the last three are the other line's.
     */
    public static int compare3(String param1, String param2, String param3, String param4, String param5, String param6) {
        return compareEntries(param1, param2, param3, param4, param5, param6);
    }

    private List<ConfigLine> getSortedEntries() {
        List<ConfigLine> sortedEntries = this.sortedEntries;
        if (sortedEntries == null) {
            sortedEntries = AliasIndex.sortEntries(this.entries);
            this.sortedEntries = sortedEntries;
        }
        return sortedEntries;
    }

    /**
     * Lines with a null section or a null name are dropped, so they never show up in lookups.
     * Collections.sort is stable, so lines with equal keys keep their original order, and
     * getValues returns them in that order.
     */
    private static List<ConfigLine> sortEntries(List<ConfigLine> list) {
        ArrayList<ConfigLine> arrayList = new ArrayList<>(list.size());
        for (ConfigLine dictionary : list) {
            if (dictionary.section == null) {
                continue;
            }
            if (dictionary.name != null) {
                arrayList.add(dictionary);
            }
        }
        Collections.sort(arrayList, new EntryComparator());
        return arrayList;
    }

    private Index getIndex() {
        Index indexObj = this.index;
        if (indexObj == null) {
            indexObj = new Index(this);
            this.index = indexObj;
        }
        return indexObj;
    }

    /**
     * Returns the first index from startIndex whose line fails matches, or the list size. Starting
     * from binarySearch's result, this is the exclusive end of the run of equal keys.
     */
    private int skipForward(List<ConfigLine> list, int startIndex, String param, String param3, String param4) {
        int size = list.size();
        while (startIndex < size) {
            if (!list.get(startIndex).matches(param, param3, param4)) {
                return startIndex;
            }
            startIndex++;
        }
        return startIndex;
    }

    private static int compareEntries(String s1, String s2, String s3, String s4, String s5, String s6) {
        // Sections compare ignoring case, subsections compare with case, and names compare
        // ignoring case. A null subsection sorts before any non-null one. Example: ("Core", null,
        // "x") against ("core", "a", "x") gives equal sections, then a null against "a", so the
        // result is -1.
        int result = StringUtils.compareIgnoreCase(s1, s4);
        if (result != 0) {
            return result;
        }
        if (s2 == null && s5 != null) {
            return -1;
        }
        if (s2 != null && s5 == null) {
            return 1;
        }
        if (s2 != null) {
            result = StringUtils.compareWithCase(s2, s5);
            if (result != 0) {
                return result;
            }
        }
        return StringUtils.compareIgnoreCase(s3, s6);
    }

    // 找到时返回第一个匹配项的下标，否则返回 -(插入点 + 1)
    private int binarySearch(List<ConfigLine> list, String param, String param3, String param4) {
        // Searches the half-open range [low, high).
        int high = list.size();
        int low = 0;
        int mid;
        while (low < high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            mid = (low + high) >>> 1;
            ConfigLine dictionary = list.get(mid);
            int cmp = compareEntries(param, param3, param4, dictionary.section, dictionary.subsection, dictionary.name);
            if (cmp < 0) {
                high = mid;
            } else if (cmp == 0) {
                // Several lines can share one key, so the search steps back to the first of them
                // and callers can read the whole run forward.
                return skipBackward(list, mid, param, param3, param4);
            } else {
                low = mid + 1;
            }
        }
        // Example: a key greater than all 3 lines ends with low = 3, which returns -4.
        return -(low + 1);
    }

    /**
     * Returns the lowest index i ≤ startIndex such that every line from i up to startIndex − 1
     * matches the key.
     */
    private int skipBackward(List<ConfigLine> list, int startIndex, String param, String param3, String param4) {
        while (startIndex > 0) {
            if (!list.get(startIndex - 1).matches(param, param3, param4)) {
                return startIndex;
            }
            startIndex--;
        }
        return startIndex;
    }

    private Map<String, String> collectValues(String param, String param3, boolean includeParent) {
        List<ConfigLine> sortedList = getSortedEntries();
        // Name "" sorts before any non-empty name, so the result points at, or is the insertion
        // point of, the first line of this section and subsection.
        int index = binarySearch(sortedList, param, param3, "");
        if (index < 0) {
            // Turns -(p + 1) back into p. Example: -4 gives i = -3 and index 3.
            int i = index + 1;
            index = -i;
        }

        int listSize = sortedList.size();
        LinkedHashMap<String, String> resultMap = new LinkedHashMap<>();

        while (index < listSize) {
            ConfigLine dictionary = sortedList.get(index);
            // The two-argument match ignores the name. Sorting keeps one section and subsection
            // together, so the first mismatch ends the run.
            if (!dictionary.matches(param, param3)) {
                break;
            }
            String key = dictionary.name;
            if (key != null) {
                // Names are keyed in lower case, and the first spelling met is kept as the value.
                String lowerCaseKey = StringUtils.toLowerCase(key);
                if (!resultMap.containsKey(lowerCaseKey)) {
                    resultMap.put(lowerCaseKey, dictionary.name);
                }
            }
            index++;
        }

        if (includeParent) {
            AliasIndex parentIndex = this.parent;
            if (parentIndex != null) {
                // putAll replaces the value for a lower-case name already present. So for a name
                // found in both, the parent's spelling wins, while its position stays where this
                // index first put it.
                resultMap.putAll(parentIndex.collectValues(param, param3, includeParent));
            }
        }

        return resultMap;
    }

    public Set<String> getTags(String tagName) {
        Index indexObj = getIndex();
        Map<String, Set<String>> tagsMap = indexObj.tagsByKey;
        // Keys in tagsByKey are lower case, so an exact hit only happens for a name that is
        // already lower case; otherwise the lower-cased name is tried.
        Set<String> tags = tagsMap.get(tagName);
        if (tags == null) {
            String lowerCaseTagName = StringUtils.toLowerCase(tagName);
            tags = tagsMap.get(lowerCaseTagName);
        }
        if (tags == null) {
            return Collections.emptySet();
        } else {
            return Collections.unmodifiableSet(tags);
        }
    }

    public String[] getValues(String param, String param3, String param4) {
        List<ConfigLine> sortedList = getSortedEntries();
        int index = binarySearch(sortedList, param, param3, param4);
        if (index < 0) {
            // No match gives null, not an empty array.
            return null;
        }
        int endIndex = skipForward(sortedList, index, param, param3, param4);
        // The array length is the run length. Example: a match at 4 with the run ending at 7 gives
        // 3 values.
        String[] resultArray = new String[endIndex - index];
        int i = index;
        int j = 0;
        while (i < endIndex) {
            ConfigLine dictionary = sortedList.get(i);
            resultArray[j] = dictionary.value;
            i++;
            j++;
        }
        return resultArray;
    }

    public Set<String> getAllKeys() {
        // Distinct section names from this index and every parent, matched ignoring case; each
        // keeps the first spelling seen, with this index before its parents.
        return getIndex().values;
    }

    public Set<String> getValueSet(String key, String value) {
        return getValueSetWithParent(key, value, false);
    }

    public Set<String> getValueSetWithParent(String key, String value, boolean parent) {
        Map<String, String> valueMap = collectValues(key, value, parent);
        // Wraps a fresh map from collectValues, so case-insensitive contains works against its
        // lower-case keys.
        return new ValueSet2(valueMap);
    }

    public static class EntryComparator implements Comparator<ConfigLine> {
        /**
         * The private constructor means only code inside AliasIndex can create the comparator.
         */
        private EntryComparator() {
        }

        @Override
        public int compare(ConfigLine o1, ConfigLine o2) {
            String s1 = o1.section;
            String s2 = o1.subsection;
            String s3 = o1.name;
            String s4 = o2.section;
            String s5 = o2.subsection;
            String s6 = o2.name;
            int result = AliasIndex.compare3(s1, s2, s3, s4, s5, s6);
            return result;
        }
    }

    // 以小写键查找、按原始写法遍历的只读集合
    public static class ValueSet2 extends AbstractSet<String> {
        private final Map<String, String> valueMap;

        /**
         * The map is stored as given, not copied. contains only works if its keys are lower case.
         */
        public ValueSet2(Map<String, String> map) {
            this.valueMap = map;
        }

        @Override
        public boolean contains(Object o) {
            // Tries the key as given, then lower-cased; a non-String is never contained.
            if (o instanceof String) {
                String key = (String) o;
                boolean contains = this.valueMap.containsKey(key);
                if (!contains) {
                    String lowerKey = StringUtils.toLowerCase(key);
                    contains = this.valueMap.containsKey(lowerKey);
                }
                return contains;
            } else {
                return false;
            }
        }

        @Override
        public Iterator<String> iterator() {
            Map<String, String> map = this.valueMap;
            Collection<String> values = map.values();
            final Iterator<String> iterator = values.iterator();
            return new Iterator<String>() {
                @Override
                public String next() {
                    return iterator.next();
                }

                @Override
                public boolean hasNext() {
                    return iterator.hasNext();
                }

                @Override
                public void remove() {
                    // The set is read-only through its iterator; values come out in the map's
                    // insertion order with their original spelling.
                    throw new UnsupportedOperationException();
                }
            };
        }

        @Override
        public int size() {
            return this.valueMap.size();
        }
    }

    public static class Index {
        public final ValueSet2 values;
        public final Map<String, Set<String>> tagsByKey;

        /**
         * Walks from the given index up through each parent. For every line with a section, it
         * records the section and, when there is one, its subsection.
         */
        public Index(AliasIndex index) {
            Map<String, String> valueMap = new LinkedHashMap<>();
            HashMap<String, Set<String>> tagMap = new HashMap<>();
            AliasIndex currentIndex = index;
            while (currentIndex != null) {
                List<ConfigLine> entries = currentIndex.entries;
                for (ConfigLine dictionary : entries) {
                    String key = dictionary.section;
                    if (key == null) {
                        continue;
                    }
                    String lowerKey = StringUtils.toLowerCase(key);
                    // The first spelling seen wins, with this index before its parents.
                    if (!valueMap.containsKey(lowerKey)) {
                        valueMap.put(lowerKey, key);
                    }
                    String tag = dictionary.subsection;
                    // A line without a subsection adds its section to values but no tag.
                    if (tag == null) {
                        continue;
                    }
                    Set<String> tags = tagMap.get(lowerKey);
                    if (tags == null) {
                        tags = new LinkedHashSet<>();
                        tagMap.put(lowerKey, tags);
                    }
                    tags.add(tag);
                }
                currentIndex = currentIndex.parent;
            }
            this.values = new ValueSet2(valueMap);
            this.tagsByKey = tagMap;
        }
    }
}
