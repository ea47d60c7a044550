/*
 * Process-wide singleton that keeps two separate registries of DebugModel. One is an ordered list
 * filled by addModel and read by open(). The other is a map keyed by tag, filled by putModel and
 * read by getModel. Adding to one never fills the other.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talratra.guang.debugtools.DebugToolPageActivity;
import com.talratra.guang.debugtools.DebugToolSecondPageActivity;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @类名： 调试工具管理类
 */

public class DebugToolManager {
    private Context appContext;
    private List<DebugModel> models;
    private HashMap<Long, DebugModel> modelsByTag;

    /**
     * Volatile so that other threads see a fully built instance after the double-checked creation
     * in getInstance.
     */
    private static volatile DebugToolManager instance;

    private DebugToolManager(Context appContext) {
        // Keeping the application context means the singleton does not hold on to the caller's
        // context, such as an Activity.
        this.appContext = appContext.getApplicationContext();
        models = new ArrayList<>();
        modelsByTag = new HashMap<>();
    }

    /**
     * Only the first call's context is used; contexts passed on later calls are ignored.
     */
    public static DebugToolManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugToolManager.class) {
                if (instance == null) {
                    instance = new DebugToolManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns this for chaining; the same model may be added more than once.
     */
    public DebugToolManager addModel(DebugModel model) {
        models.add(model);
        return this;
    }

    public void putModel(DebugModel model) {
        // A second model with the same tag replaces the first.
        modelsByTag.put(model.getDebugModelTag(), model);
    }

    /**
     * Returns null when no model was put under this tag.
     */
    public DebugModel getModel(long debugModelTag) {
        if (modelsByTag.containsKey(debugModelTag)) {
            return modelsByTag.get(debugModelTag);
        }
        return null;
    }

    public List<DebugModel> getModels() {
        return models;
    }

    /**
     * Empties only the list; models put in the tag map stay there.
     */
    public DebugToolManager clearModels() {
        models.clear();
        return this;
    }

    /**
     * 打开调试工具面板
     */
    public void open() {
        List<DebugModel> models = DebugToolManager.getInstance(appContext).getModels();
        // With exactly one model, its detail page opens at once; with zero or two or more, the
        // list page opens.
        if (models.size() == 1) {
            DebugModel model = models.get(0);
            DebugToolSecondPageActivity.start(appContext, model);
        } else {
            Intent intent = new Intent(appContext, DebugToolPageActivity.class);
            // appContext came from getApplicationContext, so it is not an Activity and the flag is
            // added, as Android requires when starting an activity outside one.
            if (!(appContext instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            appContext.startActivity(intent);
        }
    }
}
