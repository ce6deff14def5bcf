/*
 * Checks CommonPO's typed getters over a row map and its JSON toString on a small subclass.
 */
package com.system.po;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class CommonPOTest {

	/**
	 * The subclass exposes one property, name, so toString has exactly one field to write.
	 */
	public static class Named extends CommonPO {
		public String getName() {
			return "日志";
		}
	}

	@Test
	public void mapGettersAndJsonToString() {
		Map<String, Object> row = new HashMap<String, Object>();
		row.put("n", "12");
		row.put("neg", "-5");
		row.put("big", 12345678901L);
		row.put("none", null);
		row.put("on", 1);
		row.put("off", "0");
		Named po = new Named();
		assertEquals(12, po.getIntValue("n", row));
		// Negative text gives 0, not -5.
		assertEquals(0, po.getIntValue("neg", row));
		assertEquals(12345678901L, po.getLongValue("big", row));
		// A null value comes back as an empty string.
		assertEquals("", po.getStrValue("none", row));
		// 1 and "0" are read as true and false, and a missing or null value is false.
		assertTrue(po.getBoolenValue("on", row));
		assertFalse(po.getBoolenValue("off", row));
		assertFalse(po.getBoolenValue("none", row));
		// toString writes the bean properties as JSON and keeps the Chinese characters as they
		// are.
		assertEquals("{\"name\":\"日志\"}", po.toString());
	}
}
