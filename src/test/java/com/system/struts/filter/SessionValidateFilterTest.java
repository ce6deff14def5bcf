/*
 * Checks the session filter through every filter of web.xml. Excluded paths and sessions with
 * curUser reach the page, other page requests are redirected to /index.jsp, AJAX requests get the
 * text sessioninvalid, and an exception from the page is not swallowed.
 */
package com.system.struts.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.system.TestWebApp;

import javax.servlet.ServletException;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class SessionValidateFilterTest {

	@Test
	public void excludedPathsAndLoggedInSessionsPass() throws Exception {
		// /index.jsp is excluded, so no session is needed.
		assertEquals("page", TestWebApp.run(TestWebApp.request("/index.jsp")).getContentAsString());
		MockHttpServletRequest req = TestWebApp.request("/list.jsp");
		// curUser is the attribute the filter takes as a logged-in user.
		req.getSession().setAttribute("curUser", "alice");
		assertEquals("page", TestWebApp.run(req).getContentAsString());
	}

	@Test
	public void othersGoToTheLoginPageAndAjaxGetsSessioninvalid() throws Exception {
		assertEquals("/index.jsp", TestWebApp.run(TestWebApp.request("/list.jsp")).getRedirectedUrl());
		// /docs/index.jsp is still redirected, so the exclusion matches the whole path and not the
		// file name alone.
		assertEquals("/index.jsp", TestWebApp.run(TestWebApp.request("/docs/index.jsp")).getRedirectedUrl());
		MockHttpServletRequest ajax = TestWebApp.request("/example/logList.action");
		// This header marks an AJAX request, which gets a text answer instead of a redirect.
		ajax.addHeader("X-Requested-With", "XMLHttpRequest");
		assertEquals("sessioninvalid", TestWebApp.run(ajax).getContentAsString());
	}

	@Test
	public void aFailingPageIsNotHidden() throws Exception {
		MockHttpServletRequest req = TestWebApp.request("/list.jsp");
		req.getSession().setAttribute("curUser", "alice");
		try {
			// Only the first filter runs here. The page's IllegalStateException must come out as
			// the ServletException that TestWebApp.run wraps it in.
			TestWebApp.run(req, (rq, rs) -> {
				throw new IllegalStateException("page failed");
			}, TestWebApp.FILTERS.get(0));
			fail();
		} catch (ServletException e) {
			// expected
		}
	}
}
