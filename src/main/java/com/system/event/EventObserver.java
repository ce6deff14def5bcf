/*
 * Marker type for EventCenter listeners; update receives the argument passed when the event is
 * fired.
 */
package com.system.event;

import java.util.Observer;

public interface EventObserver extends Observer {
}
