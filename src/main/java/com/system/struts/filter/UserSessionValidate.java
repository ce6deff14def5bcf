/*
 * Passes a request only when it already has a session holding a curUser attribute.
 * getSession(false) keeps the check from creating a session, and a failure writes nothing, leaving
 * the response to the calling filter.
 */
package com.system.struts.filter;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UserSessionValidate implements Validater {

	@Override
	public boolean validate(ServletRequest request, ServletResponse response) {
		HttpSession session = ((HttpServletRequest) request).getSession(false);
		if (session != null && session.getAttribute("curUser") != null) {
			return true;
		}
		return false;
	}
}
