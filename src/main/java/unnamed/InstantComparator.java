package unnamed;

import java.time.Instant;
import java.util.Comparator;

/**
 * Compares instants by seconds-of-epoch and, when both carry a nonzero nano part,
 * by those nanos truncated to the coarser precision of the two.
 */
public class InstantComparator implements Comparator<Instant> {
    @Override
    public int compare(Instant x, Instant y) {
    return compareTruncated(x, y, /* strictly */ false);
}

    public int compareTruncated(Instant x, Instant y, boolean strictly) {
    int cmp = Long.compare(x.getEpochSecond(), y.getEpochSecond());
        if (cmp != 0) {
        return cmp;
    }
    int xn = x.getNano();
    int yn = y.getNano();
        // Within the same second, nanos only count when both are nonzero.
        if (strictly || xn == 0 || yn == 0) {
        return 0;
    }
        if (xn == yn) {
        return Integer.compare(xn, yn);
    }
    int xm = xn % 1_000_000;
    int ym = yn % 1_000_000;
        // If either has no sub-millisecond component, compare at millisecond precision.
        if (xm == 0) {
        return Integer.compare(xn, yn - ym);
    }
        if (ym == 0) {
        return Integer.compare(xn - xm, yn);
    }
    int xu = xn % 1000;
    int yu = yn % 1000;
        // If either has no sub-microsecond component, compare at microsecond precision.
        if (xu == 0) {
        return Integer.compare(xn, yn - yu);
    } else if (yu == 0) {
        return Integer.compare(xn - xu, yn);
    }
        return Integer.compare(xn, yn);
}
}
