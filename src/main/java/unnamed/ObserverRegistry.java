/*
 * Extends Observable with its own list of registered observers, which getObservers exposes as the
 * live list, and notifies on every call without a separate setChanged step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ObserverRegistry extends Observable {

	private final List<Observer> observers = new ArrayList<>();

	public List<Observer> getObservers() {
		return observers;
	}

	@Override
	public synchronized void addObserver(Observer o) {
		super.addObserver(o);
		// Null is not recorded, and an observer already in the list is not added twice.
		if (o == null)
			return;

		if (!observers.contains(o))
			observers.add(o);
	}

	@Override
	public synchronized void deleteObservers() {
		super.deleteObservers();
		observers.clear();
	}

	@Override
	public void notifyObservers(Object arg) {
		// Without this flag, Observable would skip notification unless setChanged had been called
		// first.
		setChanged();
		super.notifyObservers(arg);
	}
}
