package com.system.listener;

import static org.junit.Assert.assertEquals;

import com.system.SystemConstants;
import com.system.TestWebApp;
import com.system.tool.CommonUtils;

import org.junit.Test;

public class SystemInitListenerTest {

	@Test
	public void startLoadsTheEncryptKeyOfSystemCfg() {
		TestWebApp.start();
		assertEquals("test-key", SystemConstants.SystemProperty.getProperty("system.encrypt.context"));
		assertEquals("日志", CommonUtils.decrypt(CommonUtils.encrypt("日志")));
	}
}
