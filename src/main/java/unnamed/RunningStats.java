/*
 * Tracks count, min, max, mean and the sum of squared deviations of a value stream in one pass
 * without storing values. The getters return NaN until enough values have been added.
 */
package unnamed;

public class RunningStats {
    private int count;
    private double mean;
    private double sumOfSquares;
    private double min;
    private double max;

    public RunningStats () {
        this.min = 0.0D;
        this.max = 0.0D;
        this.count = 0;
        this.mean = 0.0D;
        this.sumOfSquares = 0.0D;
    }

    // Online update of min, max, mean and the sum of squared deviations.
    public void add(double value) {
        int newCount = this.count + 1;
        this.count = newCount;
        double bound;
        // The first value sets min and max directly; otherwise the 0.0 start would stick, so
        // adding 5 first would leave min at 0.
        if(newCount == 1) {
            bound = value;
        } else {
            bound = Math.min(this.min, value);
        }

        this.min = bound;
        if(this.count == 1) {
            bound = value;
        } else {
            bound = Math.max(this.max, value);
        }

        this.max = bound;
        double oldMean = this.mean;
        double delta = value - oldMean;
        newCount = this.count;
        this.mean = oldMean + delta / (double)newCount;
        // Worked example with 2 then 4: after 2, mean is 2 and the sum is 0; for 4, delta is 2,
        // mean becomes 3 and the sum gains 4*1/2 = 2, giving variance 2.
        this.sumOfSquares += delta * delta * (double)(newCount - 1) / (double)newCount;
    }

    public double getStandardDeviation() {
        return Math.sqrt(this.getVariance());
    }

    public int getCount() {
        return this.count;
    }

    public double getVariance() {
        // Sample variance divides by count-1, so it needs at least two values.
        return this.count < 2?Double.NaN:this.sumOfSquares / (double)(this.count - 1);
    }

    public double getMean() {
        return this.count < 1?Double.NaN:this.mean;
    }

    public double getMax() {
        return this.count < 1?Double.NaN:this.max;
    }

    public double getMin() {
        return this.count < 1?Double.NaN:this.min;
    }
}
