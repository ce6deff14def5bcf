/*
 * Event name keys for EventCenter; start and stop are fired when the web context starts and stops.
 */
package com.system.event;

public class EventConstants {
	
	public static final String SYSTEM_START_EVENT = "System_Start_Event";
	public static final String SYSTEM_STOP_EVENT = "System_Stop_Event";
	
	public static final String MESSAGE= "Message";
	public static final String MESSAGE_EMAIL="Message_Email";
	public static final String MESSAGE_MSG = "Message_Msg";
}
