package com.system.listener;

import com.system.SystemConstants;
import com.system.event.EventCenter;
import com.system.event.EventConstants;
import com.system.tool.CommonUtils;

import java.io.File;
import java.io.IOException;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Loads systemCfg.properties at startup and announces start and stop through EventCenter.
 */
public class SystemInitListener implements ServletContextListener {
	private static final Logger LOGGER = LogManager
			.getLogger(SystemInitListener.class);

	@Override
	public void contextDestroyed(ServletContextEvent event) {
		// The event name doubles as the argument. Listeners run on pool threads, so they may still
		// run after this returns.
		EventCenter.asynNotifyEvent(EventConstants.SYSTEM_STOP_EVENT,
				EventConstants.SYSTEM_STOP_EVENT);
	}

	@Override
	public void contextInitialized(ServletContextEvent event) {
		// load all properties file and save to SystemConstants.SystemProperty
		try {
			// Runs before the start event fires, so start listeners can read SystemProperty.
			this.initSystemProperties();
		} catch (IOException e) {
			e.printStackTrace();
			// Fails this application's start only; the container and its other applications go on.
			throw new IllegalStateException(e);
		}

		// notify system start
		EventCenter.asynNotifyEvent(EventConstants.SYSTEM_START_EVENT,
				EventConstants.SYSTEM_START_EVENT);
	}

	/**
	 * init the systemProperties
	 * 
	 * @throws IOException
	 */
	private void initSystemProperties() throws IOException {
		// The file is read from the classpath root and replaces any earlier properties object as a
		// whole.
		SystemConstants.SystemProperty = new CommonUtils().readProperties(SystemConstants.CLASS_PATH
				+ File.separator + "systemCfg.properties");
		LOGGER.debug(SystemConstants.SystemProperty);
	}

}
