package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.jgit.transport.ServiceMayNotContinueException;

public class CompositeWalkFilter implements WalkFilter {
  private final List<? extends WalkFilter> filters;

  private CompositeWalkFilter(List<? extends WalkFilter> filters) {
    this.filters = Collections.unmodifiableList(filters);
  }

  public static WalkFilter combine(List<? extends WalkFilter> filters) {
    List<? extends WalkFilter> filtered = filters.stream()
        .filter(f -> !f.equals(ALL))
        .collect(Collectors.toList());
    if (filtered.isEmpty()) {
      return ALL;
    }
    if (filtered.size() == 1) {
      return filtered.get(0);
    }
    return new CompositeWalkFilter(filtered);
  }

  @Override
  public void visitCommit(UploadPackRequest commit)
      throws ServiceMayNotContinueException {
    for (WalkFilter filter : filters) {
      filter.visitCommit(commit);
    }
  }

  @Override
  public void visitTree(Options2 tree)
      throws ServiceMayNotContinueException {
    for (WalkFilter filter : filters) {
      filter.visitTree(tree);
    }
  }

  @Override
  public void visitBlob(LsRefsRequest blob)
      throws ServiceMayNotContinueException {
    for (WalkFilter filter : filters) {
      filter.visitBlob(blob);
    }
  }
}
