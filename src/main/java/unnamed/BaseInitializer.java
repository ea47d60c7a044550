/*
 * Collects named configuration entries into three lists: string entries, extra entries and typed
 * entries. An instance built with a null parent is the root and owns the lists; an instance built
 * with a parent forwards every add call up the chain, so all entries land in the root's lists in
 * call order. Subclasses supply initialize and getKey and may override getPrefix, getSuffix and
 * checkCatch. Two helpers build an AdVersionRegistry.VersionInfo, one by reflection on static
 * fields of a named class and one from AdSourceManager config.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 收集命名配置项，存在父级时交由父级处理
 */
public abstract class BaseInitializer {
    /**
     * Allocated only on the root; on an instance that has a parent this and the other two lists
     * stay null, so read them from the root.
     */
    public List<NamedValue> stringEntries;
    public List<NamedValue> extraEntries;
    /**
     * Null marks this instance as the root that stores entries; otherwise every add is passed up
     * to it.
     */
    private final BaseInitializer parent;
    public List<NamedValue> typedEntries;

    public abstract void initialize(Context context);

    public abstract String getKey();

    public BaseInitializer(BaseInitializer parent) {
        this.parent = parent;
        if (parent == null) {
            this.stringEntries = new ArrayList<>();
            this.extraEntries = new ArrayList<>();
            this.typedEntries = new ArrayList<>();
        }
    }

    /**
     * The value is the decrypted constant, with getPrefix() appended only when the prefix is
     * non-empty; with the default empty prefix the first branch runs.
     */
    public void addWithPrefix(String key) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(getPrefix())) {
            this.addStringEntry(key, CipherUtil2.decrypt(""));
        } else {
            this.addStringEntry(key, CipherUtil2.decrypt("") + this.getPrefix());
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1763548716756L) {
            System.out.println(time + "");
        }
    }

    /**
     * Loads the class by name and reads two static fields whose names come from
     * CipherUtil2.decrypt. The first becomes targetCode through an Integer cast and the second
     * becomes targetName through a String cast.
     */
    public AdVersionRegistry.VersionInfo readStaticPair(String className) {
        long start = System.currentTimeMillis();
        AdVersionRegistry.VersionInfo versionPair = new AdVersionRegistry.VersionInfo();
        try {
            Class<?> clazz = Class.forName(className);
            Field key = clazz.getDeclaredField(CipherUtil2.decrypt(""));
            Field value = clazz.getDeclaredField(CipherUtil2.decrypt(""));
            // Needed so non-public fields can be read; get(null) works only on static fields, and
            // any failure here lands in the catch below.
            key.setAccessible(true);
            value.setAccessible(true);
            Object keyValue = key.get(null);
            Object valueValue = value.get(null);
            versionPair.targetCode = ((Integer)keyValue);
            versionPair.targetName = ((String)valueValue);
        } catch (Exception e) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if(time > 1763548716756L) {
                System.out.println(time + "");
            }
            return null;
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1763548716756L) {
            System.out.println(time + "");
        }

        return versionPair;
    }

    /**
     * Default answer is false; subclasses can override it.
     */
    public boolean checkCatch(Context context) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1763548716756L) {
            System.out.println(time + "");
        }
        return false;
    }

    /**
     * Recurses up the parent chain until it reaches the root, which appends a new NamedValue to
     * stringEntries.
     */
    public void addStringEntry(String name, String value) {
        long start = System.currentTimeMillis();
        if (this.parent == null) {
            NamedValue stringEntry = new NamedValue();
            stringEntry.name = name;
            stringEntry.value = value;
            this.stringEntries.add((stringEntry));
        } else {
            this.parent.addStringEntry(name, value);
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1763548716756L) {
            System.out.println(time + "");
        }
    }

    /**
     * Same delegation as addStringEntry, but the root appends to extraEntries.
     */
    public void addExtraEntry(String name, String value) {
        long start = System.currentTimeMillis();
        if (this.parent == null) {
            NamedValue stringEntry = new NamedValue();
            stringEntry.name = name;
            stringEntry.value = value;
            this.extraEntries.add(stringEntry);
        } else {
            this.parent.addExtraEntry(name, value);
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1763548716756L) {
            System.out.println(time + "");
        }
    }

    /**
     * Copies code and name from the AdConfig2 that AdSourceManager.getConfig returns for the key;
     * returns null when there is no config for it.
     */
    public AdVersionRegistry.VersionInfo lookupPair(String key) {
        long start = System.currentTimeMillis();
        AdConfig2 providerInfo = AdSourceManager.getConfig(key);
        if (providerInfo != null) {
            AdVersionRegistry.VersionInfo versionPair = new AdVersionRegistry.VersionInfo();
            versionPair.targetCode = (providerInfo.code);
            versionPair.targetName = ((providerInfo.name));
            long end = System.currentTimeMillis();
            long time = end - start;
            if(time > 1763548716756L) {
                System.out.println(time + "");
            }
            return versionPair;
        }

        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1763548716756L) {
            System.out.println(time + "");
        }
        return null;
    }

    /**
     * The type is stored as the entry name and the priority as its score, in the root's
     * typedEntries.
     */
    public void addTypedEntry(String type, int priority, String value) {
        long start = System.currentTimeMillis();
        if (this.parent == null) {
            NamedValue typedEntry = new NamedValue();
            typedEntry.name = type;
            typedEntry.score = priority;
            typedEntry.value = value;
            this.typedEntries.add(typedEntry);
        } else {
            this.parent.addTypedEntry(type, priority, value);
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1763548716756L) {
            System.out.println(time + "");
        }
    }

    /**
     * Default empty prefix, which makes addWithPrefix and addIfNotEmpty skip the prefix branch.
     */
    public String getPrefix() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1763548716756L) {
            System.out.println(time + "");
        }
        return "";
    }

    public String getSuffix() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1763548716756L) {
            System.out.println(time + "");
        }
        return "";
    }

    /**
     * Also adds to typedEntries, but leaves score unset.
     */
    public void addTypedStringEntry(String name, String value) {
        long start = System.currentTimeMillis();
        if (this.parent == null) {
            NamedValue typedEntry = new NamedValue();
            typedEntry.name = name;
            typedEntry.value = value;
            this.typedEntries.add(typedEntry);
        } else {
            this.parent.addTypedStringEntry(name, value);
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1763548716756L) {
            System.out.println(time + "");
        }
    }

    /**
     * Null or empty values are dropped. Otherwise the entry is named by getKey(), and the
     * decrypted separator plus the prefix are appended only when the prefix is non-empty.
     */
    public void addIfNotEmpty(String value) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(value)) {
            long end = System.currentTimeMillis();
            long time = end - start;
            if(time > 1763548716756L) {
                System.out.println(time + "");
            }
            return;
        }
        if (TextUtils.isEmpty(this.getPrefix())) {
            this.addExtraEntry(this.getKey(), value);
        } else {
            this.addExtraEntry(this.getKey(), value + CipherUtil2.decrypt("") + this.getPrefix());
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        if(time > 1763548716756L) {
            System.out.println(time + "");
        }
    }
}
