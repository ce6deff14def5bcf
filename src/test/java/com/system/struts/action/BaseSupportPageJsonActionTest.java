/*
 * Checks that the JSON base action records the client IP in the session, corrects bad paging input
 * and sends users without curUser to the login page.
 */
package com.system.struts.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.system.TestWebApp;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class BaseSupportPageJsonActionTest {

	@Test
	public void sessionGetsTheIpAndGetUserSendsStrangersToLogin() throws Exception {
		TestWebApp.start();
		BaseSupportPageJsonAction action = new BaseSupportPageJsonAction();
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setRemoteAddr("10.0.0.7");
		MockHttpServletResponse response = new MockHttpServletResponse();
		Map<String, Object> session = new HashMap<String, Object>();
		// The request is set before the session, and setSession stores that request's remote
		// address under ipaddr.
		action.setServletRequest(request);
		action.setServletResponse(response);
		action.setSession(session);
		assertEquals("10.0.0.7", session.get("ipaddr"));
		action.setPage("-2");
		action.setRows("x");
		// An invalid page such as -2 falls back to 1, and non-numeric rows such as "x" fall back
		// to 10.
		assertEquals(1, action.getPage());
		assertEquals(10, action.getRows());
		try {
			// Without curUser, getUser redirects to /index.jsp and then throws, so the test checks
			// the redirect inside the catch.
			action.getUser();
			fail();
		} catch (Exception e) {
			assertEquals("/index.jsp", response.getRedirectedUrl());
		}
		session.put("curUser", "alice");
		// Once curUser is set, getUser returns it as stored.
		assertEquals("alice", action.getUser());
	}
}
