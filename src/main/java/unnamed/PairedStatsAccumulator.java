/*
 * Accumulates x and y pairs one at a time or by merging snapshots. It keeps running stats for each
 * axis plus the sum of products of deltas from the means, and derives covariance, a least-squares
 * line and Pearson's correlation from them. add and merge update x before the cross term and y
 * after it, so the term uses the new x mean and the old y mean. A non-finite value turns the cross
 * term into NaN for good, and the fit and correlation then report NaN.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.math.PairedStats;
import com.google.common.math.Stats;
import com.google.common.primitives.Doubles;

@Beta
@GwtIncompatible
public final class PairedStatsAccumulator {

    /**
     * count() reads x's count, which equals y's count whenever add or merge has returned.
     */
    private final StatsAccumulator xStats = new StatsAccumulator();
    private final StatsAccumulator yStats = new StatsAccumulator();
    /**
     * Running sum of (x - mean x)(y - mean y) over all pairs.
     */
    private double sumOfProductsOfDeltas = 0.0;

    /**
     * Pins r to [-1, 1], so a quotient that rounding leaves at 1.0000000000000002 reports 1.0.
     */
    private static double clampToUnit(double r) {
        return Doubles.constrainToRange(r, -1.0, 1.0);
    }

    public long count() {
        return xStats.count();
    }

    /**
     * Example: add(1, 2) leaves the sum at 0 because the count is 1. add(3, 6) then adds (3 - 2)(6
     * - 2) = 4, which matches the direct sum (1 - 2)(2 - 4) + (3 - 2)(6 - 4) = 4.
     */
    public void add(double x, double y) {
        xStats.add(x);
        if (!Doubles.isFinite(x) || !Doubles.isFinite(y)) {
            sumOfProductsOfDeltas = Double.NaN;
        } else if (xStats.count() > 1L) {
            // Uses the already updated mean of x and the previous mean of y.
            sumOfProductsOfDeltas += (x - xStats.mean()) * (y - yStats.mean());
        }

        // Must follow the update above, which needs the mean of y before this value is added.
        yStats.add(y);
    }

    public PairedStats snapshot() {
        return new PairedStats(xStats.snapshot(), yStats.snapshot(), sumOfProductsOfDeltas);
    }

    public Stats xStats() {
        return xStats.snapshot();
    }

    public Stats yStats() {
        return yStats.snapshot();
    }

    /**
     * Divides by n and fails its state check when nothing has been added.
     */
    public double populationCovariance() {
        Preconditions.checkState(count() != 0L);
        return sumOfProductsOfDeltas / (double) count();
    }

    /**
     * Divides by n - 1, so it needs at least two pairs.
     */
    public final double sampleCovariance() {
        Preconditions.checkState(count() > 1L);
        return sumOfProductsOfDeltas / (double) (count() - 1L);
    }


    /**
     * An empty snapshot changes nothing. Otherwise the cross term grows by the other sum plus
     * (other x mean - merged x mean)(other y mean - current y mean) times the other count.
     */
    public void merge(PairedStats values) {
        if (values.count() == 0L) {
            return;
        }

        xStats.merge(values.xStats());

        // y is not merged yet, so a zero count here means this accumulator was empty and the other
        // cross term is taken over unchanged.
        if (yStats.count() == 0L) {
            sumOfProductsOfDeltas = values.sumOfProductsOfDeltas();
        } else {
            double otherXMean = values.xStats().mean();
            double otherYMean = values.yStats().mean();
            double oldXMean = xStats.mean();
            double oldYMean = yStats.mean();
            long numberOfValues = values.count();
            sumOfProductsOfDeltas += values.sumOfProductsOfDeltas() + (otherXMean - oldXMean) * (otherYMean - oldYMean) * (double) numberOfValues;
        }
        yStats.merge(values.yStats());
    }

    /**
     * Needs at least two pairs. The slope is the cross term over x's sum of squared deltas, and
     * the line passes through the two means. If y never varies the result is horizontal at y's
     * mean. If x never varies it is vertical at x's mean, which requires y to vary, so two
     * constant axes fail the check.
     */
    public LinearFit leastSquaresFit() {
        long count = count();
        Preconditions.checkState(count > 1);
        if (Double.isNaN(sumOfProductsOfDeltas)) {
            return LinearFit.forNaN();
        }

        double xSumOfSquaresOfDeltas = xStats.sumOfSquaresOfDeltas();
        if (xSumOfSquaresOfDeltas > 0.0D) {
            if (yStats.sumOfSquaresOfDeltas() > 0.0D) {
                return LinearFit.mapping(xStats.mean(), yStats.mean())
                        .withSlope(sumOfProductsOfDeltas / xSumOfSquaresOfDeltas);
            } else {
                return LinearFit.horizontal(yStats.mean());
            }
        } else {
            Preconditions.checkState(yStats.sumOfSquaresOfDeltas() > 0.0D);
            return LinearFit.vertical(xStats.mean());
        }
    }

    public final double pearsonsCorrelationCoefficient() {
        long count = count();
        Preconditions.checkState(count > 1L);
        if (Double.isNaN(sumOfProductsOfDeltas)) {
            return Double.NaN;
        } else {
            double xSumOfSquaresOfDeltas = xStats.sumOfSquaresOfDeltas();
            double ySumOfSquaresOfDeltas = yStats.sumOfSquaresOfDeltas();
            Preconditions.checkState(xSumOfSquaresOfDeltas > 0.0D);
            Preconditions.checkState(ySumOfSquaresOfDeltas > 0.0D);
            // A product of tiny spreads can underflow to 0. ensurePositive then substitutes
            // Double.MIN_VALUE so the square root is never zero.
            double productOfSumsOfSquaresOfDeltas = ensurePositive(xSumOfSquaresOfDeltas * ySumOfSquaresOfDeltas);
            return clampToUnit(sumOfProductsOfDeltas / Math.sqrt(productOfSumsOfSquaresOfDeltas));
        }
    }

    private double ensurePositive(double r) {
        if (r > 0.0) {
            return r;
        }
        return Double.MIN_VALUE;
    }

}
