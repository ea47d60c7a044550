/*
 * Merges several upload-pack hooks into one hook that forwards each negotiation callback to every
 * member, in list order. combine first drops members equal to EMPTY and builds a composite only
 * when two or more remain. Callers therefore get EMPTY when no member is left, and the lone hook
 * itself when one is left. The member list is fixed when the composite is constructed.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;
import org.eclipse.jgit.transport.UploadPack;

public class CompositeUploadHook implements UploadPackHook {
    /**
     * Read-only view over the list that combine filters; the constructor is private and only
     * combine calls it, so no other code holds that list.
     */
    private final List<UploadPackHook> hooks;

    private CompositeUploadHook(List<UploadPackHook> hooks) {
        this.hooks = Collections.unmodifiableList(hooks);
    }

    /**
     * Examples: [EMPTY, a, EMPTY] filters to [a] and returns a itself; [] and [EMPTY] both return
     * EMPTY; [a, b] returns a composite that calls a, then b. A null element makes hook.equals
     * throw NullPointerException.
     */
    public static UploadPackHook combine(List<UploadPackHook> hooks) {
        // 去掉空钩子后，若只剩一个则直接返回它
        List<UploadPackHook> filtered = hooks.stream().filter((hook) -> {
            return !hook.equals(EMPTY);
        }).collect(Collectors.toList());
        if (filtered.isEmpty()) {
            return EMPTY;
        } else {
            return (UploadPackHook)(filtered.size() == 1 ? (UploadPackHook)filtered.get(0) : new CompositeUploadHook(filtered));
        }
    }

    @Override
    public void onPrepare(UploadPack uploadPack, Collection<? extends ObjectId> wants, int count) throws ServiceMayNotContinueException {
        // If a hook throws ServiceMayNotContinueException, the loop stops and later hooks are not
        // called for this step; onCommon and onNegotiate behave the same way.
        Iterator<UploadPackHook> iterator = this.hooks.iterator();

        while(iterator.hasNext()) {
            UploadPackHook hook;
            hook = (UploadPackHook) iterator.next();
            hook.onPrepare(uploadPack, wants, count);
        }
    }

    @Override
    public void onCommon(UploadPack uploadPack, Collection<? extends ObjectId> wants, Collection<? extends ObjectId> haves) throws ServiceMayNotContinueException {
        Iterator<UploadPackHook> iterator = this.hooks.iterator();

        while(iterator.hasNext()) {
            UploadPackHook hook;
            hook = (UploadPackHook) iterator.next();
            hook.onCommon(uploadPack, wants, haves);
        }
    }

    @Override
    public void onNegotiate(UploadPack uploadPack, Collection<? extends ObjectId> wants, int commonCount, int notFoundCount, boolean ready) throws ServiceMayNotContinueException {
        Iterator<UploadPackHook> iterator = this.hooks.iterator();

        while(iterator.hasNext()) {
            UploadPackHook hook;
            hook = (UploadPackHook) iterator.next();
            hook.onNegotiate(uploadPack, wants, commonCount, notFoundCount, ready);
        }
    }
}
