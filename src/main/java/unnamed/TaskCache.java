/*
 * Caches a Catalog of task groups in two layers: a soft-referenced in-memory copy and an MMKV
 * store. In MMKV each group is kept as JSON under its own title, and one id-list entry joins all
 * titles with a separator. putTaskList updates memory at once and writes the title list in the
 * background, and getTaskList serves the memory copy or rebuilds a catalog from MMKV. updateTask
 * and saveTask rewrite single groups on a background thread. Rewriting the title list also deletes
 * the MMKV entries and cached files of titles that dropped out. Every method wraps its body in a
 * timer that prints the elapsed milliseconds only above a fixed constant.
 */
package unnamed;

import java.io.File;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 任务缓存管理器
 * <p>
 * 负责管理任务目录和任务项的缓存存储。支持内存缓存和MMKV持久化存储：
 * - 任务目录缓存：使用MMKV存储任务标题列表
 * - 任务项缓存：每个任务单独存储，支持按标题增量更新
 * - 内存缓存：使用SoftReference缓存任务目录，减少MMKV读取
 * - 时间戳管理：记录缓存最后更新时间
 * - 异步保存：任务保存在后台线程执行，避免阻塞主线程
 */
public class TaskCache {

    /**
     * Every method here opens the MMKV instance with this name through MmkvManager.
     */
    public static final String MMKV_NAME = CipherUtil2.decrypt("");
    /**
     * Used as the single key of memoryCache, and also looked up in MMKV by hasStoredTasks.
     */
    public static final String CACHE_KEY = CipherUtil2.decrypt("");
    /**
     * saveTaskList stores System.currentTimeMillis() under this key each time it writes the title
     * list.
     */
    public static final String KEY_TIMESTAMP = CipherUtil2.decrypt("");

    /**
     * saveTaskList writes all titles joined by the separator here. loadTaskList splits the value
     * with the same separator, and removeStaleKeys compares the previous and new values.
     */
    private static final String KEY_ID_LIST =CipherUtil2.decrypt(""); // title列表
    /**
     * saveTaskList removes this entry on every save; nothing in this class writes it.
     */
    private static final String KEY_LEGACY_IDS = CipherUtil2.decrypt("");


    // ========== 缓存容器 ==========

    /**
     * 任务目录内存缓存
     * key: 任务目录key
     * value: 任务目录列表SoftReference
     */
    private static final Map<String, SoftReference<Object>> memoryCache = new ConcurrentHashMap<String, SoftReference<Object>>();

    /**
     * Runs a nested loop that compares each old title with every new one. Each old title not found
     * in the new list has its MMKV entry removed and its file from StrategyCacheManager deleted.
     * For example, old titles A, B, C and new titles A, C remove only B. Titles that are only in
     * the new list are ignored here.
     */
    private static void removeStaleKeys(MMKV mmap, String oldKeys, String newKeys) throws Exception {
        long __startTime = System.currentTimeMillis();
        try {
            // With no previous list (the first save), nothing can be stale.
            if (TextUtils.isEmpty(oldKeys)) return;
            String[] oldArray = oldKeys.split(CipherUtil2.decrypt(""));
            String[] newArray = newKeys.split(CipherUtil2.decrypt(""));
            for (String oldKey : oldArray) {
                boolean found = false;
                for (String newKey : newArray) {
                    if (oldKey.equals(newKey)) {
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    mmap.remove(oldKey);
                    StrategyCacheManager cacheManager = StrategyCacheManager.getInstance();
                    File filePath = cacheManager.getExistingFile(oldKey);
                    cacheManager.deleteFile(filePath);
                }
            }
        } finally {
            long __endTime = System.currentTimeMillis();
            long __costTime = __endTime - __startTime;
            if (__costTime > 1763548727124L) {
                System.out.println(__costTime + "");
            }

        }
    }

    /**
     * 更新总目录中的小任务（全量替换）
     * <p>
     * 根据任务标题在总目录中查找对应的任务，更新其小目录数据。
     *
     * @param finalTask 要更新的任务（标题用于匹配）
     */
    public static void updateTask(Catalog.Group2 finalTask) {
        // finalTask and its title must be non-null, since the title is compared first. Every group
        // in groups or extraGroups with an equal title gets finalTask's sections, and each match
        // is queued for its own background save. If no catalog is cached or none matches, nothing
        // is written, and finalTask is not added to the catalog.
        long __startTime = System.currentTimeMillis();
        try {
            Catalog taskList = getTaskList();
            // Merging into a set means a group object listed in both lists is updated and saved
            // once.
            Set<Catalog.Group2> existingTasks = new HashSet<Catalog.Group2>();
            if (taskList != null) {
                if (taskList.getGroups() != null) {
                    existingTasks.addAll(taskList.getGroups());
                }
                if (taskList.getExtraGroups() != null) {
                    existingTasks.addAll(taskList.getExtraGroups());
                }
                if (existingTasks.size() > 0) {
                    for (final Catalog.Group2 existing : existingTasks) {
                        if (finalTask.getTitle().equals(existing.getTitle())) {
                            // This mutates the Catalog's own group object, which is the one held
                            // in memoryCache when the catalog came from there. getTaskList
                            // therefore sees the new sections before the background save finishes.
                            existing.setSections(finalTask.getSections());
                            // 异步保存到MMKV，不阻塞主线程
                            ThreadHelper.runInBackground(new Runnable() {
                                @Override
                                public void run() {
                                    long __startTime = System.currentTimeMillis();
                                    try {
                                        MMKV mmkv = MmkvManager.INSTANCE.getInstance(MMKV_NAME);
                                        saveTaskItem(mmkv, existing);
                                    } finally {
                                        long __endTime = System.currentTimeMillis();
                                        long __costTime = __endTime - __startTime;
                                        if (__costTime > 1763548727124L) {
                                            System.out.println(__costTime + "");
                                        }

                                    }
                                }
                            });
                            // This line runs right after scheduling, so it does not confirm the
                            // save has finished.
                            LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + existing.getTitle() + CipherUtil2.decrypt("") + finalTask.getSections().size());
                        }
                    }
                }
            }
        } finally {
            long __endTime = System.currentTimeMillis();
            long __costTime = __endTime - __startTime;
            if (__costTime > 1763548727124L) {
                System.out.println(__costTime + "");
            }

        }
    }

    /**
     * 保存单个任务到磁盘（异步）
     * <p>
     * 在后台线程将任务数据保存到MMKV，不阻塞主线程。
     * 仅保存任务本身，不更新总目录。
     *
     * @param task 要保存的任务
     */
    public static void saveTask(final Catalog.Group2 task) {
        // Writes only this group's JSON under its title. memoryCache and the title list are left
        // as they are, so loadTaskList returns the group only if its title is already in the id
        // list. The log line calls size() on the sections, so they must be non-null.
        long __startTime = System.currentTimeMillis();
        try {
            ThreadHelper.runInBackground(new Runnable() {
                @Override
                public void run() {
                    long __startTime = System.currentTimeMillis();
                    try {
                        MMKV mmkv = MmkvManager.INSTANCE.getInstance(MMKV_NAME);
                        saveTaskItem(mmkv, task);
                    } finally {
                        long __endTime = System.currentTimeMillis();
                        long __costTime = __endTime - __startTime;
                        if (__costTime > 1763548727124L) {
                            System.out.println(__costTime + "");
                        }

                    }
                }
            });
            LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + task.getTitle() + CipherUtil2.decrypt("") + task.getSections().size());
        } finally {
            long __endTime = System.currentTimeMillis();
            long __costTime = __endTime - __startTime;
            if (__costTime > 1763548727124L) {
                System.out.println(__costTime + "");
            }

        }
    }

    /**
     * 保存任务目录（异步）
     * <p>
     * 将任务目录放入内存缓存，并在后台写入MMKV。
     * 包括：任务标题列表、时间戳。
     *
     * @param t 要保存的任务目录
     */
    public static void putTaskList(final Catalog t) {
        // Does nothing when the catalog is null or its extraGroups are null or empty, even if
        // groups holds entries. Memory is updated synchronously, so getTaskList returns this
        // catalog while the MMKV write is still pending.
        long __startTime = System.currentTimeMillis();
        try {
            if (t == null || t.getExtraGroups() == null || t.getExtraGroups().isEmpty()) {
                return;
            }
            // The garbage collector may clear this soft reference under memory pressure;
            // getTaskList then reloads the catalog from MMKV.
            memoryCache.put(CACHE_KEY, new SoftReference<Object>(t));
            ThreadHelper.runInBackground(new Runnable() {
                @Override
                public void run() {
                    long __startTime = System.currentTimeMillis();
                    try {
                        // This writes titles and the timestamp but no group JSON. Groups without
                        // an entry saved through saveTask or updateTask are skipped when loading.
                        saveTaskList(t);
                    } finally {
                        long __endTime = System.currentTimeMillis();
                        long __costTime = __endTime - __startTime;
                        if (__costTime > 1763548727124L) {
                            System.out.println(__costTime + "");
                        }

                    }
                }
            });
        } finally {
            long __endTime = System.currentTimeMillis();
            long __costTime = __endTime - __startTime;
            if (__costTime > 1763548727124L) {
                System.out.println(__costTime + "");
            }

        }
    }

    /**
     * 获取任务目录
     * <p>
     * 优先从内存缓存读取，失败则从MMKV加载。
     * 自动缓存读取结果到内存。
     *
     * @return 任务目录，失败返回null
     */
    public static Catalog getTaskList() {
        // Checks memory first, then MMKV. A cleared or missing reference fails the instanceof
        // test, because instanceof is false for null.
        long __startTime = System.currentTimeMillis();
        try {
            SoftReference<Object> softRef = memoryCache.get(CACHE_KEY);
            Object obj = softRef != null ? softRef.get() : null;
            if (obj instanceof Catalog) {
                return (Catalog) obj;
            }
            // 从MMKV加载并缓存
            Catalog taskList = loadTaskList();
            if (taskList != null) {
                // Only non-null results are cached, so while MMKV has no title list every call
                // reads MMKV again.
                memoryCache.put(CACHE_KEY, new SoftReference<Object>(taskList));
            }
            return taskList;
        } finally {
            long __endTime = System.currentTimeMillis();
            long __costTime = __endTime - __startTime;
            if (__costTime > 1763548727124L) {
                System.out.println(__costTime + "");
            }

        }
    }

    /**
     * Splits the stored title list and parses each title's JSON into a Catalog.Group2; titles with
     * no stored JSON are skipped. Every group goes into extraGroups in title-list order and groups
     * is never set. A catalog saved with groups [A] and extraGroups [B] comes back with
     * extraGroups [A, B].
     */
    private static Catalog loadTaskList() {
        long __startTime = System.currentTimeMillis();
        try {
            MMKV mmkv;
            mmkv = MmkvManager.INSTANCE.getInstance(MMKV_NAME);
            System.currentTimeMillis();
            Catalog taskList = null;
            try {
                String idsString = mmkv.decodeString(KEY_ID_LIST);
                String[] ids = TextUtils.isEmpty(idsString) ? null : idsString.split(CipherUtil2.decrypt(""));
                // An absent or empty title list yields null rather than an empty Catalog.
                if (ids == null || ids.length == 0) {
                    return null;
                }
                taskList = new Catalog();
                ArrayList<Catalog.Group2> extraGroups = new ArrayList<Catalog.Group2>();
                // The list is attached before it is filled, so a partial catalog returned after a
                // parse failure already holds the groups read so far.
                taskList.setExtraGroups(extraGroups);
                for (String title : ids) {
                    String taskJson = mmkv.decodeString(title);
                    if (!TextUtils.isEmpty(taskJson)) {
                        extraGroups.add(JSON.parseObject(taskJson, Catalog.Group2.class));
                    }
                }
                return taskList;
            } catch (Exception e) {
                // The failure is reported through AdSessionManager with the exception message.
                // taskList is still null if the failure happened before the catalog was created.
                CacheErrorEvent errorEvent = new CacheErrorEvent();
                errorEvent.message = e.getMessage();
                errorEvent.source = CipherUtil2.decrypt("");
                AdSessionManager.reportObject(errorEvent);
                // 解析中途出错时返回已读取的部分结果
                return taskList;
            }
        } finally {
            long __endTime;
            __endTime = System.currentTimeMillis();
            long __costTime = __endTime - __startTime;
            if (__costTime > 1763548727124L) {
                System.out.println(__costTime + "");
            }

        }
    }

    /**
     * 检查是否存储了任务
     * <p>
     * 通过检查MMKV中是否存在任务目录key来判断。
     *
     * @return true表示有存储的任务，false表示无
     */
    public static boolean hasStoredTasks() {
        // Returns true only for a non-empty string stored under CACHE_KEY. Any exception is
        // reported and treated as false.
        long __startTime = System.currentTimeMillis();
        try {
            String key = null;
            try {
                MMKV mmkv = MmkvManager.INSTANCE.getInstance(MMKV_NAME);
                key = mmkv.decodeString(CACHE_KEY, null);
                return !TextUtils.isEmpty(key);
            } catch (Exception e) {
                CacheErrorEvent errorEvent = new CacheErrorEvent();
                // key holds what decodeString returned before the failure, or null if the failure
                // came from that call or from opening MMKV.
                errorEvent.message = key;
                errorEvent.source = CipherUtil2.decrypt("");
                AdSessionManager.reportObject(errorEvent);
                return false;
            }
        } finally {
            long __endTime = System.currentTimeMillis();
            long __costTime = __endTime - __startTime;
            if (__costTime > 1763548727124L) {
                System.out.println(__costTime + "");
            }

        }
    }

    /**
     * 保存单个任务到MMKV
     * <p>
     * 使用任务标题作为key，JSON序列化任务数据。
     *
     * @param mmkv MMKV实例
     * @param task 要保存的任务
     */
    @WorkerThread
    private static void saveTaskItem(MMKV mmkv, Catalog.Group2 task) {
        // The title is the MMKV key that loadTaskList reads back, and each save overwrites that
        // title's previous JSON.
        long __startTime = System.currentTimeMillis();
        try {
            String taskJson = JSON.toJSONString(task);
            mmkv.encode(task.getTitle(), taskJson);
        } finally {
            long __endTime = System.currentTimeMillis();
            long __costTime = __endTime - __startTime;
            if (__costTime > 1763548727124L) {
                System.out.println(__costTime + "");
            }

        }
    }

    /**
     * 保存任务目录到MMKV
     * <p>
     * 保存内容：
     * 1. 任务标题列表（用于查询有哪些任务）
     * 2. 缓存时间戳
     * 并移除不再出现在标题列表中的旧任务项及其文件。
     *
     * @param t 要保存的任务目录
     */
    @WorkerThread
    private static void saveTaskList(Catalog t) {
        // Builds the combined title list from groups then extraGroups and reads the old list
        // before overwriting it. It then stores the timestamp and prunes titles that dropped out.
        // Exceptions are logged rather than thrown, so a failure during pruning leaves the new
        // list and timestamp already written.
        long __startTime = System.currentTimeMillis();
        try {
            if (t == null) return;
            MMKV mmkv = MmkvManager.INSTANCE.getInstance(MMKV_NAME);
            mmkv.remove(KEY_LEGACY_IDS);
            StringBuilder ids = new StringBuilder();
            List<Catalog.Group2> allTasks = new ArrayList<Catalog.Group2>();
            if (t.getGroups() != null) {
                allTasks.addAll(t.getGroups());
            }
            if (t.getExtraGroups() != null) {
                allTasks.addAll(t.getExtraGroups());
            }
            // Starting at 0 means every title is written on each save.
            int lastUpdatePosition = 0;
            try {
                for (int i = lastUpdatePosition; i < allTasks.size(); i++) {
                    ids.append(allTasks.get(i).getTitle());
                    // 多个ID之间加分隔符
                    if (i != allTasks.size() - 1) {
                        ids.append(CipherUtil2.decrypt(""));
                    }
                }
                String idStringNew = ids.toString();
                // The previous list must be read before encode replaces it; otherwise
                // removeStaleKeys would compare the new list with itself and remove nothing.
                String idList = mmkv.decodeString(KEY_ID_LIST);
                mmkv.encode(KEY_ID_LIST, idStringNew);
                // 保存缓存时间戳
                mmkv.encode(KEY_TIMESTAMP, System.currentTimeMillis());
                removeStaleKeys(mmkv, idList, idStringNew);
                LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + idStringNew);
            } catch (Exception e) {
                e.printStackTrace();
                LogHelper.warn(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + e);
            }
        } finally {
            long __endTime = System.currentTimeMillis();
            long __costTime = __endTime - __startTime;
            if (__costTime > 1763548727124L) {
                System.out.println(__costTime + "");
            }

        }
    }
}
