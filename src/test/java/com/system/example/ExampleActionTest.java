/*
 * Drives ExampleAction and ExampleController through the real filters of TestWebApp with a shared
 * MockHttpSession. The tests check the JSON answers, the asynchronous sc_log entry for a login and
 * its UTF-8 listing, the controller's separate session map, and AJAXResult's refusal of a null
 * ajax.
 */
package com.system.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.util.ValueStack;
import com.system.TestWebApp;
import com.system.database.spring.splitPage.JdbcTemplateExtend;
import com.system.exception.SystemNullPiontException;
import com.system.log.process.DBLogQutrzImpl;
import com.system.po.LoggerPO;
import com.system.struts.result.AJAXResult;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

public class ExampleActionTest {

	/**
	 * The -9 result and the text are what checkSession leaves in ajax when no user is logged in.
	 */
	private static final String NOT_LOGGED_IN = "{\"result\":-9,\"message\":\"Error code:200200.1<br/>"
			+ "Error name:Not logged in<br/>Description:The session holds no logged-in user<br/>"
			+ "Solution:Log in again<br/>\"}";

	private static MockHttpServletResponse call(MockHttpSession session, String path,
			String... nameValues) throws Exception {
		MockHttpServletRequest req = TestWebApp.request(path);
		req.setSession(session);
		// nameValues are read in pairs, name then value, so an odd count would fail with
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < nameValues.length; i += 2) {
			req.addParameter(nameValues[i], nameValues[i + 1]);
		}
		// The controller info test expects the locale to be reported as de_DE.
		req.addPreferredLocale(Locale.GERMANY);
		return TestWebApp.run(req);
	}

	@Test
	public void loginIsWrittenToScLogAndListedAsUtf8() throws Exception {
		MockHttpSession session = new MockHttpSession(TestWebApp.CONTEXT);
		assertEquals("{\"result\":false,\"message\":\"The user name is empty\"}",
				call(session, "/example/login.action", "username", "").getContentAsString());
		// A refused login must not store curUser.
		assertNull(session.getAttribute("curUser"));
		assertEquals("{\"result\":true,\"message\":\"Login succeeded\"}",
				call(session, "/example/login.action", "username", "张三").getContentAsString());

		WebApplicationContext ctx = WebApplicationContextUtils
				.getRequiredWebApplicationContext(TestWebApp.CONTEXT);
		JdbcTemplateExtend jt = ctx.getBean(JdbcTemplateExtend.class);
		List<Map<String, Object>> rows = null;
		// The log entry is written asynchronously. Each round waits 100 ms and calls insert on the
		// DBLogQutrzImpl bean, then looks for the user's row, for at most 50 rounds.
		for (int i = 0; i < 50 && (rows == null || rows.isEmpty()); i++) {
			Thread.sleep(100);
			ctx.getBean(DBLogQutrzImpl.class).insert();
			rows = jt.queryForList("select * from sc_log where upi = ?", "张三");
		}
		LoggerPO po = new LoggerPO(rows.get(0));
		assertEquals("127.0.0.1", po.getIpaddr());
		assertEquals("system.user.login", po.getFunctionname());
		assertEquals("success", po.getOpresult());
		assertEquals("user 张三 logged in", po.getDetails());

		// rows=1000 makes one page hold every sc_log row, so the new entry is surely on it.
		MockHttpServletResponse list = call(session, "/example/logList.action", "rows", "1000");
		// Spaces are removed, so both "text/html; charset=UTF-8" and "text/html;charset=UTF-8"
		// pass.
		assertEquals("text/html;charset=UTF-8", list.getContentType().replace(" ", ""));
		// The bytes are decoded as UTF-8 here, so the check fails if the Chinese name was written
		// in any other charset.
		assertTrue(new String(list.getContentAsByteArray(), "UTF-8").contains("\"UPI\":\"张三\""));
	}

	@Test
	public void logListWithoutUserAnswersMinus9() throws Exception {
		MockHttpServletRequest req = TestWebApp.request("/example/logList.action");
		// With a null page, reaching the end of the chain would throw. The answer must therefore
		// come from the second filter of web.xml alone.
		assertEquals(NOT_LOGGED_IN, TestWebApp.run(req, null, TestWebApp.FILTERS.get(1)).getContentAsString());
	}

	@Test
	public void controllerChecksItsOwnSessionMap() throws Exception {
		MockHttpSession session = new MockHttpSession(TestWebApp.CONTEXT);
		session.setAttribute("curUser", "alice");
		// curUser set directly on the HTTP session is not enough, because the controller checks
		// its own session map.
		assertEquals(NOT_LOGGED_IN, call(session, "/example/controllerInfo.action").getContentAsString().trim());
		call(session, "/example/controllerLogin.action", "username", "alice");
		assertEquals("{\"result\":1,\"message\":\"IP 127.0.0.1, locale de_DE\"}",
				call(session, "/example/controllerInfo.action").getContentAsString().trim());
	}

	@Test
	public void ajaxResultRefusesANullAjax() throws Exception {
		// The code runs inside the second filter, so ActionContext and its value stack exist.
		assertEquals("checked", TestWebApp.run(TestWebApp.request("/page.jsp"), (req, resp) -> {
			ValueStack stack = ActionContext.getContext().getValueStack();
			stack.push(new ExampleAction());
			// The proxy returns the value stack for every ActionInvocation method it is asked.
			ActionInvocation invocation = (ActionInvocation) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { ActionInvocation.class }, (proxy, method, args) -> stack);
			try {
				// A new ExampleAction has a null ajax, so AJAXResult must throw
				// SystemNullPiontException with code 400.404.1.
				new AJAXResult().execute(invocation);
				fail();
			} catch (SystemNullPiontException e) {
				assertEquals("400.404.1", e.getPo().getErrorCode());
			}
			resp.getWriter().print("checked");
		}, TestWebApp.FILTERS.get(1)).getContentAsString());
	}
}
