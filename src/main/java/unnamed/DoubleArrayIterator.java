/*
 * Walks a double array in index order with one cursor that nextDouble advances.
 */
package unnamed;

public class DoubleArrayIterator extends PrimitiveIterators.DoubleIterator {

    private final double[] values;
    private int position;

    public DoubleArrayIterator(double[] values) {
        this.values = values;
        this.position = 0;
    }

    @Override
    public boolean hasNext() {
        return position < values.length;
    }

    @Override
    public double nextDouble() {
        // Nothing checks bounds here, so callers must check hasNext first or get an
        // ArrayIndexOutOfBoundsException.
        return values[position++];
    }
}
