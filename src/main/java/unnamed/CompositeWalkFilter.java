/*
 * Passes each protocol v2 hook event to a list of hooks, in list order, and combine is the only
 * way to build one. combine drops every hook equal to DEFAULT. It returns DEFAULT when none are
 * left and the lone hook when one is left, so a composite holds two or more hooks.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jgit.transport.CapabilitiesV2Request;
import org.eclipse.jgit.transport.FetchV2Request;
import org.eclipse.jgit.transport.LsRefsV2Request;
import org.eclipse.jgit.transport.ProtocolV2Hook;
import org.eclipse.jgit.transport.ServiceMayNotContinueException;

public class CompositeWalkFilter implements ProtocolV2Hook {
  private final List<? extends ProtocolV2Hook> filters;

  private CompositeWalkFilter(List<? extends ProtocolV2Hook> filters) {
    // The list is wrapped read-only, not copied, and combine always passes the new list built by
    // collect.
    this.filters = Collections.unmodifiableList(filters);
  }

  public static ProtocolV2Hook combine(List<? extends ProtocolV2Hook> filters) {
    List<? extends ProtocolV2Hook> filtered = filters.stream()
        .filter(f -> !f.equals(DEFAULT))
        .collect(Collectors.toList());
    if (filtered.isEmpty()) {
      return DEFAULT;
    }
    if (filtered.size() == 1) {
      return filtered.get(0);
    }
    return new CompositeWalkFilter(filtered);
  }

  @Override
  public void onFetch(FetchV2Request commit)
      throws ServiceMayNotContinueException {
    // An exception from one hook ends the loop, so later hooks don't see that request.
    for (ProtocolV2Hook filter : filters) {
      filter.onFetch(commit);
    }
  }

  @Override
  public void onCapabilities(CapabilitiesV2Request tree)
      throws ServiceMayNotContinueException {
    for (ProtocolV2Hook filter : filters) {
      filter.onCapabilities(tree);
    }
  }

  @Override
  public void onLsRefs(LsRefsV2Request blob)
      throws ServiceMayNotContinueException {
    for (ProtocolV2Hook filter : filters) {
      filter.onLsRefs(blob);
    }
  }
}
