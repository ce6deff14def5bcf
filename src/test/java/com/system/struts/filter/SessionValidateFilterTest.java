package com.system.struts.filter;

import static org.junit.Assert.assertEquals;

import com.system.TestWebApp;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;

public class SessionValidateFilterTest {

	@Test
	public void excludedPathsAndLoggedInSessionsPass() throws Exception {
		assertEquals("page", TestWebApp.run(TestWebApp.request("/index.jsp")).getContentAsString());
		MockHttpServletRequest req = TestWebApp.request("/list.jsp");
		req.getSession().setAttribute("curUser", "alice");
		assertEquals("page", TestWebApp.run(req).getContentAsString());
	}

	@Test
	public void othersGoToTheLoginPageAndAjaxGetsSessioninvalid() throws Exception {
		assertEquals("/index.jsp", TestWebApp.run(TestWebApp.request("/list.jsp")).getRedirectedUrl());
		MockHttpServletRequest ajax = TestWebApp.request("/example/logList.action");
		ajax.addHeader("X-Requested-With", "XMLHttpRequest");
		assertEquals("sessioninvalid", TestWebApp.run(ajax).getContentAsString());
	}
}
