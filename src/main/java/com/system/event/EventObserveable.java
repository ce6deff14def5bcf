/*
 * Observable that always notifies, because action sets the changed flag before notifying.
 */
package com.system.event;

import java.util.Observable;

public class EventObserveable extends Observable {
	public EventObserveable() {
	}

	public void action(Object arg) {
		super.setChanged();
		super.notifyObservers(arg);
	}
}
