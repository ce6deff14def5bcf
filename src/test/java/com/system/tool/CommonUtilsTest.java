/*
 * Unit tests for CommonUtils and DateUtils, each test standalone. They cover key-based encryption
 * round trips, image resizing to JPEG on disk, hand-built JSON text for lists of maps, UTF-8
 * property reading and date formatting. File-based tests work inside a per-test temporary folder.
 * The last test checks that date formatting stays correct under concurrent use.
 */
package com.system.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.system.po.ImageCompressPO;
import com.system.tool.date.DateUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CommonUtilsTest {

	/**
	 * JUnit creates a fresh folder before each test and deletes it afterwards, so files such as
	 * out.jpg never carry over between tests.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void encryptRoundTripNeedsTheSameKey() {
		String cipher = CommonUtils.encrypt("secret 密码", "key-1");
		assertNotEquals("secret 密码", cipher);
		assertEquals("secret 密码", CommonUtils.decrypt(cipher, "key-1"));
		// A wrong key or text that is not cipher output yields null rather than an exception, so
		// callers must null-check decrypt.
		assertNull(CommonUtils.decrypt(cipher, "key-2"));
		assertNull(CommonUtils.decrypt("no cipher text", "key-1"));
	}

	@Test
	public void compressPicScalesToJpeg() throws Exception {
		File dir = tmp.getRoot();
		ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png",
				new File(dir, "src.png"));
		ImageCompressPO po = new ImageCompressPO();
		po.setSourceFilePath(dir.getPath());
		po.setSourceFileName("src.png");
		po.setTargetFilePath(dir.getPath());
		po.setTargetFileName("out.jpg");
		po.setImageWidth(100);
		po.setImageHight(100);
		po.setProportionZoom(true);
		// The 400 by 200 source is fitted into a 100 by 100 box. With proportional zoom on, the
		// expected 97 by 48 keeps roughly the source's 2:1 shape instead of filling the box.
		new CommonUtils().compressPic(po);
		BufferedImage out = ImageIO.read(new File(dir, "out.jpg"));
		assertEquals(97, out.getWidth());
		assertEquals(48, out.getHeight());

		po.setProportionZoom(false);
		// The same target file is overwritten, so the read below sees only this second output.
		new CommonUtils().compressPic(po);
		out = ImageIO.read(new File(dir, "out.jpg"));
		assertEquals(100, out.getWidth());
		assertEquals(100, out.getHeight());

		po.setSourceFileName("missing.png");
		try {
			new CommonUtils().compressPic(po);
			fail();
		} catch (FileNotFoundException e) {
			// expected
		}
	}

	@Test
	public void jsonHelpersEscapeQuotes() {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		Map<String, Object> m = new LinkedHashMap<String, Object>();
		m.put("id", 1);
		m.put("name", "a\"b");
		list.add(m);
		// The text field takes the id column and the value field takes the name column. The number
		// 1 comes out quoted as a string, and the embedded quote is backslash-escaped.
		assertEquals("[{\"text\":\"1\",\"value\":\"a\\\"b\"}]",
				CommonUtils.transListMapToJsonForSelect(list, "id", "name"));
		assertEquals("[{\"id\":\"1\",\"name\":\"a\\\"b\"}]",
				CommonUtils.transListMapToJsonResultForArray(list));
		assertEquals("{\"total\":7,\"rows\":[{\"id\":\"1\",\"name\":\"a\\\"b\"}]}",
				CommonUtils.transListMapToJsonResult(list, 7));
		assertEquals("{\"total\":0,\"rows\":[]}",
				CommonUtils.transListMapToJsonResult(null, 0));
		// The literal word null, once trimmed, counts as empty.
		assertEquals("", CommonUtils.trimToEmpty(" null "));
		Map<String, Object> path = new LinkedHashMap<String, Object>();
		path.put("dir", "c:\\temp\r\n");
		// Backslashes and CR LF must be escaped too, or the JSON string would break across lines.
		assertEquals("[{\"dir\":\"c:\\\\temp\\r\\n\"}]",
				CommonUtils.transListMapToJsonResultForArray(Collections.singletonList(path)));
	}

	@Test
	public void readPropertiesDecodesUtf8Values() throws Exception {
		File f = tmp.newFile("a.properties");
		Writer w = new OutputStreamWriter(new FileOutputStream(f), "UTF-8");
		w.write("name=日志\n");
		w.close();
		Properties p = new CommonUtils().readProperties(f.getPath());
		assertEquals("日志", p.getProperty("name"));
		// A string whose UTF-8 bytes were read as ISO-8859-1 is turned back into the original
		// character.
		assertEquals("é", new CommonUtils().stringDecode(new String("é".getBytes("UTF-8"), "ISO-8859-1")));
	}

	@Test
	public void dateUtilsFormatsOrGivesEmpty() {
		assertEquals("2026-12-17 08:05:00",
				DateUtils.formatDateStrToEnDate("17/12/2026 08:05", "dd/MM/yyyy HH:mm"));
		// Unparseable input gives an empty string instead of throwing.
		assertEquals("", DateUtils.formatDateStrToEnDate("not a date"));
	}

	@Test
	public void datesFormatRightOnManyThreadsAtOnce() throws Exception {
		ExecutorService pool = Executors.newFixedThreadPool(4);
		List<Future<Boolean>> results = new ArrayList<Future<Boolean>>();
		for (int i = 10; i < 14; i++) {
			// Each task uses a distinct timestamp, so output leaking from one thread into another
			// shows up as a mismatch.
			final String at = "2026-12-" + i + " 08:05:0" + (i - 10);
			results.add(pool.submit(() -> {
				boolean right = true;
				for (int j = 0; j < 2000; j++) {
					right &= at.equals(DateUtils.formatDateStrToEnDate(at)) && at.equals(
							CommonUtils.getFormatDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(at)));
				}
				return right;
			}));
		}
		for (Future<Boolean> result : results) {
			// get() waits for the task and rethrows any task exception wrapped, which also fails
			// the test.
			assertTrue(result.get());
		}
		pool.shutdown();
	}
}
