/*
 * Routes named events to listeners through a static map from event name to an EventObserveable
 * holding that name's listeners. Adding creates the observable on first use; removing drops the
 * name once no observers remain, so firing a name without listeners does nothing. Notification
 * runs either on the caller's thread or on the thread pool via AsynEventNotifyThread.
 */
package com.system.event;

import com.system.tool.thread.ThreadPool;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class EventCenter {
	private static final Logger LOGGER = LogManager
			.getLogger(EventCenter.class);

	private static Map<String, EventObserveable> ObsMap = new HashMap<String, EventObserveable>();

	/**
	 * register event listener
	 * 
	 * @param listener
	 * @param eventNames
	 */
	public static void addEventListener(EventObserver listener,
			String... eventNames) {
		for (String eventName : eventNames) {
			LOGGER.debug("add event listener " + listener.getClass().getName()
					+ " eventName:" + eventName);
			EventObserveable eob = ObsMap.get(eventName);
			// The first listener for a name creates its observable; Observable ignores a listener
			// already registered, so repeated adds leave one registration.
			if (eob == null)
				eob = new EventObserveable();
			eob.addObserver(listener);
			ObsMap.put(eventName, eob);
		}
	}

	/**
	 * remove listener from all events
	 * 
	 * @param listener
	 */
	public static void removeEventListener(EventObserver listener) {
		LOGGER.debug("remove event listener " + listener.getClass().getName());
		Iterator<String> it = ObsMap.keySet().iterator();
		while (it.hasNext()) {
			String eventName = it.next();
			EventObserveable eob = ObsMap.get(eventName);
			if (eob != null)
				eob.deleteObserver(listener);
			if (eob.countObservers() < 1) {
				// remove through the iterator to keep the iteration valid
				it.remove();
			} else {
				ObsMap.put(eventName, eob);
			}
		}
	}

	/**
	 * remove event listener
	 * 
	 * @param listener
	 * @param eventNames
	 */
	public static void removeEventListener(EventObserver listener,
			String... eventNames) {
		for (String eventName : eventNames) {
			LOGGER.debug("remove event listener " + listener.getClass().getName()
					+ " eventName:" + eventName);
			EventObserveable eob = ObsMap.get(eventName);
			if (eob != null) {
				eob.deleteObserver(listener);
				// Dropping the empty observable keeps the map to names with listeners; removing a
				// listener never registered for a name leaves the observable unchanged.
				if (eob.countObservers() < 1) {
					ObsMap.remove(eventName);
				} else {
					ObsMap.put(eventName, eob);
				}
			}
		}
	}

	/**
	 * synchronize fire event
	 * 
	 * @param arg
	 * @param eventNames
	 */
	public static void syncNotifyEvent(Object arg, String... eventNames) {
		for (String eventName : eventNames) {
			LOGGER.debug("[syncNotifyEvent]notify event arg:" + arg + " eventName:"
					+ eventName);
			EventObserveable eob = ObsMap.get(eventName);
			if (eob != null) {
				// All listeners run on the calling thread, and an exception from one stops this
				// call, including any later names.
				eob.action(arg);
			}
		}
	}

	/**
	 * asynchronize fire event
	 * 
	 * @param arg
	 * @param eventNames
	 */
	public static void asynNotifyEvent(Object arg, String... eventNames) {
		for (String eventName : eventNames) {
			LOGGER.debug("[asynNotifyEvent]notify event arg:" + arg + " eventName:"
					+ eventName);
			EventObserveable eob = ObsMap.get(eventName);
			// Returns without waiting; the listeners run later on a pool thread, possibly at the
			// same time as other events.
			if (eob != null)
				ThreadPool.excuteThread(new AsynEventNotifyThread(eob, arg));
		}

	}

}
