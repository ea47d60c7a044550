/*
 * Matches incoming ad strategy groups against the catalog cached by AdCacheManager3 and fills in
 * whatever is missing. Groups come either from a JSON array (parseAndCache) or as ready objects
 * (processStrategies). A group whose title has cached sections gets those sections attached. Every
 * other group goes to resolveMissing, which asks the listener to fetch a strategy file; on
 * completion saveStrategy reads that file from the directory built by getStrategyFile, parses it
 * as a protobuf, converts it and saves it to the cache. setListener must be called before any
 * group is missing, because resolveMissing and saveStrategy use the listener without a null check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class StrategyCacheManager {
  /**
   * Name of the strategy subdirectory under the app files directory; getStrategyFile joins it onto
   * that directory for every file lookup.
   */
  private static final String cacheDirName = CipherUtil2.decrypt("");
  private static final String subDirectory = null;
  private static StrategyCacheManager instance;
  private final Context context;
  /**
   * Receives fetch requests for missing strategy files and failure reports from saveStrategy.
   */
  private AdAutoStrategyManager listener;

  private StrategyCacheManager(Context context) {
    this.context = context;
  }

  /**
   * 为还没有策略列表的分组请求策略文件，并在后台等待结果
   */
  private void resolveMissing(final List<Catalog.Group2> retList, final List<Catalog.Group2> lost) {
    long start = System.currentTimeMillis();
    if (lost.size() == 0) {
      // 全部命中缓存
      long end = System.currentTimeMillis() - start;
      if (end > 1763548726902L) {
        System.out.println(end + "");
      } // 用时多少
      return;
    }
    // The latch holds one count per lost group, and each group releases it exactly once: at once
    // if it already has sections, otherwise from onFail or onComplete. With 3 lost groups of which
    // 1 has sections, the latch starts at 3 and drops to 2 before any fetch is sent.
    final CountDownLatch latch = new CountDownLatch(lost.size());
    final long startTime = System.currentTimeMillis();
    for (final Catalog.Group2 group : lost) {
      final String relatedFile = group.getLabel();
      final String title = group.getTitle();
      retList.add(group);
      if (group.getSections() != null && group.getSections().size() > 0) {
        // 如果策略列表已经有数据了，就不再重复读文件了
        latch.countDown();
        continue;
      }
      // The callback may fire later and on another thread; only the latch connects it to the
      // background waiter below.
      listener.submitEvent(title, relatedFile, new ResultCallback4() {
        @Override
        public void onSuccess(Object result) {
          long start = System.currentTimeMillis();
          // onSuccess casts the result to String and reuses the completion path, so a non-String
          // result throws ClassCastException here.
          onComplete((String) result);
          long end = System.currentTimeMillis() - start;
          if (end > 1763548726901L) {
            System.out.println(end + "");
          } // 用时多少
        }

        @Override
        public void onFail(String name) {
          long start = System.currentTimeMillis();
          // A failed fetch only releases the latch; nothing is read or cached for that group.
          latch.countDown();
          long end = System.currentTimeMillis() - start;
          if (end > 1763548726901L) {
            System.out.println(end + "");
          } // 用时多少
        }

        public void onComplete(String name) {
          long start = System.currentTimeMillis();
          // The count drops before saveStrategy runs, so the waiter can reach zero while the last
          // file is still being parsed and saved.
          latch.countDown();
          // The title is passed as saveStrategy's relatedFile and the group label as its label, so
          // the file looked up on disk is named after the title.
          saveStrategy(title, relatedFile);
          long end = System.currentTimeMillis() - start;
          if (end > 1763548726901L) {
            System.out.println(end + "");
          } // 用时多少
        }
      });
    }
    // Waiting runs off the calling thread, so resolveMissing returns right after the requests are
    // sent; the runnable only logs the outcome.
    ThreadHelper.runInBackground(new Runnable() {
      @Override
      public void run() {
        long start = System.currentTimeMillis();
        try {
          // await returns false after 30 seconds if any group is still outstanding;
          // latch.getCount() in the log then shows how many, and endTime is measured from
          // startTime.
          boolean await = latch.await(30L, TimeUnit.SECONDS);
          String status = await ? CipherUtil2.decrypt("") : CipherUtil2.decrypt("");
          long endTime = System.currentTimeMillis() - startTime;
          LogHelper.debug(CipherUtil2.decrypt(""),
            CipherUtil2.decrypt("") + status + CipherUtil2.decrypt("") + latch.getCount() + CipherUtil2.decrypt("") + endTime + CipherUtil2.decrypt(""));
        } catch (InterruptedException e) {
          // 被中断时不输出统计
        }
        long end = System.currentTimeMillis() - start;
        if (end > 1763548726902L) {
          System.out.println(end + "");
        } // 用时多少
      }
    });
    long end = System.currentTimeMillis() - start;
    if (end > 1763548726902L) {
      System.out.println(end + "");
    } // 用时多少
  }

  /**
   * Returns the section list of the first group whose title equals label, searching extra groups
   * before regular groups, so a title present in both resolves to the extra group. Returns null
   * for a null catalog or no match; label must be non-null because equals is called on it.
   */
  private ArrayList<Catalog.Section> findStrategyList(Catalog catalog, String label) {
    long start = System.currentTimeMillis();

    if (catalog == null) {
      long end = System.currentTimeMillis() - start;
      if (end > 1763548726902L) {
        System.out.println(end + "");
      } // 用时多少
      return null;
    }
    if (catalog.getExtraGroups() != null && catalog.getExtraGroups().size() > 0) {
      for (Catalog.Group2 group : catalog.getExtraGroups()) {
        if (label.equals(group.getTitle())) {
          ArrayList<Catalog.Section> sectionList = group.getSections();
          long end = System.currentTimeMillis() - start;
          if (end > 1763548726902L) {
            System.out.println(end + "");
          } // 用时多少
          return sectionList;
        }
      }
    }

    if (catalog.getGroups() != null && catalog.getGroups().size() > 0) {
      for (Catalog.Group2 group : catalog.getGroups()) {
        if (label.equals(group.getTitle())) {
          ArrayList<Catalog.Section> sectionList = group.getSections();
          long end = System.currentTimeMillis() - start;
          if (end > 1763548726902L) {
            System.out.println(end + "");
          } // 用时多少
          return sectionList;
        }
      }
    }
    long end = System.currentTimeMillis() - start;
    if (end > 1763548726902L) {
      System.out.println(end + "");
    } // 用时多少
    return null;
  }

  /**
   * Created lazily with the context from MainSdk.getApp(); every later call returns that same
   * object.
   */
  public static StrategyCacheManager getInstance() {
    long start = System.currentTimeMillis();

    if (instance == null) {
      instance = new StrategyCacheManager(MainSdk.getApp());
    }
    StrategyCacheManager overrideTest = instance;
    long end = System.currentTimeMillis() - start;
    if (end > 1763548726901L) {
      System.out.println(end + "");
    } // 用时多少
    return overrideTest;
  }

  /**
   * Returns false for a null or missing file; otherwise returns the result of File.delete(), with
   * an exception logged and reported as false.
   */
  public boolean deleteFile(File file) {
    long start = System.currentTimeMillis();

    boolean ret = false;
    if (file == null || !file.exists()) {
      long end = System.currentTimeMillis() - start;
      if (end > 1763548726901L) {
        System.out.println(end + "");
      } // 用时多少
      return ret;
    }
    try {
      ret = file.delete();
    } catch (Exception e) {
      LogHelper.warn(null, CipherUtil2.decrypt("") + file.getAbsoluteFile());
    }
    long end = System.currentTimeMillis() - start;
    if (end > 1763548726901L) {
      System.out.println(end + "");
    } // 用时多少
    return ret;
  }

  @Nullable
  public AdAutoStrategyProto.AdAutoStrategy readStrategyFile(final File strategyFile)
    throws Exception {
    long start = System.currentTimeMillis();

    // Parses the whole stream as one AdAutoStrategy; a parse error propagates to the caller.
    AdAutoStrategyProto.AdAutoStrategy returnTest = AdAutoStrategyProto.AdAutoStrategy.parseFrom(new FileInputStream(strategyFile));
    long end = System.currentTimeMillis() - start;
    if (end > 1763548726901L) {
      System.out.println(end + "");
    } // 用时多少
    return returnTest;
  }

  public void setListener(AdAutoStrategyManager listener) {
    long start = System.currentTimeMillis();

    this.listener = listener;
    long end = System.currentTimeMillis() - start;
    if (end > 1763548726901L) {
      System.out.println(end + "");
    } // 用时多少
  }

  @Nullable
  public AdAutoStrategyProto.AdAutoStrategy readStrategy(final String relatedFile) throws Exception {
    long start = System.currentTimeMillis();

    // A missing or unreadable file yields null, while a parse error throws, so callers can tell
    // "no file" apart from "bad file".
    File strategyFile = getStrategyFile(relatedFile);
    if (!strategyFile.exists() || !strategyFile.canRead()) {
      long end = System.currentTimeMillis() - start;
      if (end > 1763548726901L) {
        System.out.println(end + "");
      } // 用时多少
      return null;
    }
    AdAutoStrategyProto.AdAutoStrategy testReturn = readStrategyFile(strategyFile);
    long end = System.currentTimeMillis() - start;
    if (end > 1763548726901L) {
      System.out.println(end + "");
    } // 用时多少
    return testReturn;
  }

  @WorkerThread
  public void parseAndCache(JSONArray arr, ResultCallback11<List<Catalog.Group2>> callback) {
    long start = System.currentTimeMillis();

    // Null or empty input reports null to the callback, whereas processStrategies reports an empty
    // list in the same case.
    if (arr == null || arr.length() == 0) {
      if (callback != null) {
        callback.onResult(null);
      }
      long end = System.currentTimeMillis() - start;
      if (end > 1763548726901L) {
        System.out.println(end + "");
      } // 用时多少
      return;
    }
    List<Catalog.Group2> reliedList = new ArrayList<Catalog.Group2>();
    List<Catalog.Group2> allList = new ArrayList<Catalog.Group2>();
    Catalog default2 = AdCacheManager3.getStrategy();
    for (int i = 0; i < arr.length(); i++) {
      JSONObject object = arr.optJSONObject(i);
      String objectString = object.toString();
      Catalog.Group2 item = JSON.parseObject(objectString, Catalog.Group2.class);
      ArrayList<Catalog.Section> sectionList = findStrategyList(default2, item.getTitle());
      // Groups with cached sections get them attached. Others are logged, with the two messages
      // separating "no matching group" from "empty list", and queued for fetching. Both kinds go
      // to allList in input order.
      if (sectionList != null && sectionList.size() > 0) {
        item.setSections(sectionList);
        allList.add(item);
      } else {
        if (sectionList == null) {
          LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + item.getTitle() + CipherUtil2.decrypt(""));
        } else {
          LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + item.getTitle() + CipherUtil2.decrypt(""));
        }
        reliedList.add(item);
        allList.add(item);
      }
    }
    // The callback gets allList before any fetch starts, so missing groups reach it without
    // sections; fetched strategies go to AdCacheManager3 and are never set back on these objects.
    callback.onResult(allList);
    if (reliedList.size() > 0) {
      resolveMissing(allList, reliedList);
    }
    long end = System.currentTimeMillis() - start;
    if (end > 1763548726902L) {
      System.out.println(end + "");
    } // 用时多少
  }

  public File getStrategyFile(String relatedFile) {
    long start = System.currentTimeMillis();

    final File cacheCompressFileDir;
    // getStrategyFile also creates the strategy directory when absent and ignores the result of
    // mkdirs, so the returned File may point into a directory that does not exist.
    cacheCompressFileDir = FileUtils.getExternalFilesDirOrInternal(context, subDirectory);
    File strategyDir = new File(cacheCompressFileDir, cacheDirName);
    if (!strategyDir.exists()) {
      strategyDir.mkdirs();
    }
    // For relatedFile "a.pb" the result is <files dir>/<cacheDirName>/a.pb, whether or not that
    // file exists.
    File strategyFile = new File(strategyDir, relatedFile);
    long end = System.currentTimeMillis() - start;
    if (end > 1763548726901L) {
      System.out.println(end + "");
    } // 用时多少
    return strategyFile;
  }

  /**
   * 解析已经存在的策略文件
   */
  public void saveStrategy(String relatedFile, String label) {
    long start = System.currentTimeMillis();

    // Read or parse errors are printed and then handled like a missing file.
    AdAutoStrategyProto.AdAutoStrategy adStrategy = null;
    try {
      adStrategy = readStrategy(relatedFile);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // A missing file, a failed parse or a strategy with no tables is reported through
    // listener.recordEvent; otherwise the proto is converted, stamped with label and stored via
    // saveStrategyCache.
    if (adStrategy == null || adStrategy.getAdAutoStrategyTablesList() == null ||
      adStrategy.getAdAutoStrategyTablesList().size() <= 0) {
      LogHelper.warn(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + relatedFile);
      listener.recordEvent(relatedFile, label);
    } else {
      Catalog.Group2 adStrategyStrategy = AutoStrategyMapper.convert(adStrategy);
      adStrategyStrategy.setLabel(label);
      AdCacheManager3.saveStrategyCache(adStrategyStrategy);
    }
    long end = System.currentTimeMillis() - start;
    if (end > 1763548726902L) {
      System.out.println(end + "");
    } // 用时多少
  }

  /**
   * 看文件存不存在，不存在或不可读时返回 null
   */
  public File getExistingFile(String relatedFile) {
    long start = System.currentTimeMillis();

    // Goes through getStrategyFile, so even a lookup of a missing file creates the strategy
    // directory.
    File strategyFile = getStrategyFile(relatedFile);
    if (!strategyFile.exists() || !strategyFile.canRead()) {
      long end = System.currentTimeMillis() - start;
      if (end > 1763548726901L) {
        System.out.println(end + "");
      } // 用时多少
      return null;
    }
    long end = System.currentTimeMillis() - start;
    if (end > 1763548726901L) {
      System.out.println(end + "");
    } // 用时多少
    return strategyFile;
  }

  public void cacheStrategy(Catalog.Group2 group) {
    long start = System.currentTimeMillis();

    // Stores the group through saveStrategyDetail, not the saveStrategyCache path that
    // saveStrategy uses.
    AdCacheManager3.saveStrategyDetail(group);
    long end = System.currentTimeMillis() - start;
    if (end > 1763548726902L) {
      System.out.println(end + "");
    } // 用时多少
  }

  @WorkerThread
  public void processStrategies(ArrayList<Catalog.Group2> strategies, ResultCallback11<List<Catalog.Group2>> callback) {
    long start = System.currentTimeMillis();

    // Empty or null input reports a fresh empty list, unlike parseAndCache, which reports null.
    if (strategies == null || strategies.size() == 0) {
      if (callback != null) {
        callback.onResult(new ArrayList<Catalog.Group2>());
      }
      long end = System.currentTimeMillis() - start;
      if (end > 1763548726902L) {
        System.out.println(end + "");
      } // 用时多少
      return;
    }
    List<Catalog.Group2> missedList = new ArrayList<Catalog.Group2>();
    List<Catalog.Group2> allList = new ArrayList<Catalog.Group2>();
    Catalog default2 = AdCacheManager3.getStrategy();
    for (int i = 0; i < strategies.size(); i++) {
      Catalog.Group2 item = strategies.get(i);
      // The same title matching as parseAndCache, except that the caller's objects are changed in
      // place through setSections.
      ArrayList<Catalog.Section> sectionList = findStrategyList(default2, item.getTitle());
      if (sectionList != null && sectionList.size() > 0) {
        item.setSections(sectionList);
        allList.add(item);
      } else {
        if (sectionList == null) {
          LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + item.getTitle() + CipherUtil2.decrypt(""));
        } else {
          LogHelper.debug(CipherUtil2.decrypt(""), CipherUtil2.decrypt("") + item.getTitle() + CipherUtil2.decrypt(""));
        }
        missedList.add(item);
        allList.add(item);
      }
    }
    // Missing groups are passed on without sections; resolveMissing then fills the cache in the
    // background after this call returns.
    callback.onResult(allList);
    if (missedList.size() > 0) {
      resolveMissing(allList, missedList);
    }
    long end = System.currentTimeMillis() - start;
    if (end > 1763548726902L) {
      System.out.println(end + "");
    } // 用时多少
  }
}
