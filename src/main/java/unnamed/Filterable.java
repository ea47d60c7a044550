package unnamed;

import org.junit.runner.manipulation.NoTestsRemainException;

public interface Filterable {

	void filter(Runner filter) throws NoTestsRemainException;
}
