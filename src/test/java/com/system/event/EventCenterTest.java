/*
 * Shows that EventCenter delivers each event name only to listeners registered for it. Removing
 * one name leaves the others in place, and removing without names drops the listener from every
 * name.
 */
package com.system.event;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class EventCenterTest {

	@Test
	public void listenersGetOnlyTheEventsTheyHold() throws Exception {
		final List<Object> got = Collections.synchronizedList(new ArrayList<Object>());
		EventObserver listener = (o, arg) -> got.add(arg);
		EventCenter.addEventListener(listener, "Test_A", "Test_B");
		// A synchronous notify delivers before it returns, so a1 is already in got.
		EventCenter.syncNotifyEvent("a1", "Test_A");
		EventCenter.removeEventListener(listener, "Test_A");
		EventCenter.syncNotifyEvent("a2", "Test_A");
		// An asynchronous notify delivers on another thread, so the loop below waits up to 50
		// times 20 ms for b1.
		EventCenter.asynNotifyEvent("b1", "Test_B");
		for (int i = 0; i < 50 && got.size() < 2; i++) {
			Thread.sleep(20);
		}
		EventCenter.removeEventListener(listener);
		// Called after removal from every name, so b2 must not arrive. The expected list is
		// exactly a1 then b1.
		EventCenter.syncNotifyEvent("b2", "Test_B");
		assertEquals(Arrays.asList("a1", "b1"), got);
	}
}
