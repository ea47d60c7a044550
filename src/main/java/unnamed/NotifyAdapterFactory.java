package unnamed;

import android.content.Context;

public class NotifyAdapterFactory {
    private static String sDataAdapter = "com.vivo.push.util.NotifyDataAdapter";
    private static DataAdapter sDataAdapterInst = null;
    private static String sLayoutAdapter = "com.vivo.push.util.NotifyLayoutAdapter";
    private static LayoutAdapter sLayoutAdapterInst = null;

    public static DataAdapter getDataAdapter(Context context) {
        initAdapters(context);
        return sDataAdapterInst;
    }

    // Instantiates the named class if present, else returns the fallback
    private static Object instantiate(String str, Object obj) {
        Object obj2 = null;
        Class<?> loadClass = null;
        try {
            loadClass = Class.forName(str);
        } catch (Exception e) {
        }
        if (loadClass != null) {
            try {
                obj2 = loadClass.newInstance();
            } catch (Exception e) {
            }
        }
        return obj2 != null ? obj2 : obj;
    }

    public static LayoutAdapter getLayoutAdapter(Context context) {
        initAdapters(context);
        return sLayoutAdapterInst;
    }

    private static synchronized void initAdapters(Context context) {
        if (sDataAdapterInst == null) {
            sDataAdapterInst = (DataAdapter) instantiate(sDataAdapter, new DefaultDataAdapter());
            sDataAdapterInst.init(context);
        }
        if (sLayoutAdapterInst == null) {
            sLayoutAdapterInst = (LayoutAdapter) instantiate(sLayoutAdapter, new DefaultLayoutAdapter());
            sLayoutAdapterInst.init(context);
        }
    }
}
