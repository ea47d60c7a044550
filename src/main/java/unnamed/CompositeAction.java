/*
 * Combines several AdCallback2 instances into one that forwards each result to all of them in list
 * order, with NO_OP entries dropped by the combine factory.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class CompositeAction implements AdCallback2  {
    private final List<AdCallback2> actions;

    private CompositeAction(List<AdCallback2> actions) {
        this.actions = Collections.unmodifiableList(actions);
    }

    /**
     * Returns NO_OP when nothing remains after filtering, the sole survivor itself when one
     * remains, and a wrapper only for two or more; e.g. [NO_OP, a] yields a.
     */
    public static AdCallback2 combine(List<AdCallback2> actions) {
        // 过滤掉 NO_OP 类型
        List<AdCallback2> validActions = actions.stream()
                .filter(action -> !action.equals(NO_OP))
                .collect(Collectors.toList());

        if (validActions.isEmpty()) {
            return NO_OP;
        } else if (validActions.size() == 1) {
            return validActions.get(0);
        } else {
            return new CompositeAction(validActions);
        }
    }

    @Override
    public void onResult(RepoStatistics result) {
        for (AdCallback2 action : actions) {
            action.onResult(result);
        }
    }
}
