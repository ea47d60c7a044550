/*
 * A shared, stateless operator whose apply passes both operands to Reductions.combine and never
 * returns a result.
 */
package unnamed;

import java.util.function.BinaryOperator;

public final class FailingBinaryOperator implements BinaryOperator {

    public static final FailingBinaryOperator INSTANCE = new FailingBinaryOperator();

    @Override
    public final Object apply(Object l, Object r) {
        // The delegate never returns normally
        Reductions.combine(l, r);
        // throw null raises a NullPointerException, so apply still ends abruptly if combine
        // returns.
        throw null;
    }
}
