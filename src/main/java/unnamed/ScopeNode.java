/*
 * A scope tree node holding its visible ScopeItems and its child nodes by name; items marked
 * hidden are dropped on add, and getChildren returns a read-only view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScopeNode extends RemoteRefState {
    private final List<ScopeItem> items = new ArrayList<>();
    private final Map<String, ScopeNode> children = new HashMap<>();

    public void addItem(ScopeItem item) {
        if (!item.hidden) {
            items.add(item);
        }
    }

    public Map<String, ScopeNode> getChildren() {
        return Collections.unmodifiableMap(children);
    }

    public void putChild(String name, ScopeNode child) {
        children.put(name, child);
    }
}
