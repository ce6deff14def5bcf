/*
 * Runnable that fires one observable with its argument, so a pool thread can deliver the event
 * later.
 */
package com.system.event;

public class AsynEventNotifyThread implements Runnable {

	private EventObserveable eob;
	private Object arg;

	/**
	 * @param eob
	 * @param arg
	 */
	public AsynEventNotifyThread(EventObserveable eob, Object arg) {
		this.eob = eob;
		this.arg = arg;
	}

	@Override
	public void run() {
		this.eob.action(this.arg);
	}

}
