/*
 * Tests the startup listener. Starting the application loads the encrypt key from
 * systemCfg.properties, and encrypt and decrypt round-trip Chinese text. CLASS_PATH is a plain
 * folder path even when the name holds a space. A missing config file fails only the new start and
 * leaves the running context alone.
 */
package com.system.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.system.SystemConstants;
import com.system.TestWebApp;
import com.system.tool.CommonUtils;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;

import javax.servlet.ServletContextEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SystemInitListenerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void startLoadsTheEncryptKeyOfSystemCfg() {
		TestWebApp.start();
		assertEquals("test-key", SystemConstants.SystemProperty.getProperty("system.encrypt.context"));
		// The round trip uses the key just loaded, so the text comes back unchanged.
		assertEquals("日志", CommonUtils.decrypt(CommonUtils.encrypt("日志")));
	}

	@Test
	public void classPathIsTheFolderEvenWithASpaceInItsName() throws Exception {
		// In a URL a space becomes %20, so this checks that CLASS_PATH is the decoded file path.
		File dir = tmp.newFolder("web app");
		URL classes = SystemConstants.class.getProtectionDomain().getCodeSource().getLocation();
		// A null parent and the new folder listed first make SystemConstants load again in a
		// separate class, with its static fields worked out from this folder.
		try (URLClassLoader loader = new URLClassLoader(new URL[] { dir.toURI().toURL(), classes }, null)) {
			assertEquals(dir.getPath(), loader.loadClass(SystemConstants.class.getName()).getField("CLASS_PATH").get(null));
		}
	}

	@Test
	public void aMissingSystemCfgFailsTheStartOnly() {
		TestWebApp.start();
		File cfg = new File(SystemConstants.CLASS_PATH, "systemCfg.properties");
		File moved = new File(cfg.getPath() + ".moved");
		// The config file is renamed away, not deleted, and the finally block renames it back, so
		// later tests still find it.
		assertTrue(cfg.renameTo(moved));
		try {
			// A fresh listener on the already-started context must throw IllegalStateException.
			new SystemInitListener().contextInitialized(new ServletContextEvent(TestWebApp.CONTEXT));
			fail();
		} catch (IllegalStateException e) {
			// expected
		} finally {
			moved.renameTo(cfg);
		}
	}
}
