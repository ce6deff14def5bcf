/*
 * Checks AJAX requests for a logged-in session. A request whose x-requested-with header is
 * XMLHttpRequest passes only when an existing session holds a curUser attribute. Otherwise the
 * fixed marker sessioninvalid is written as the whole response body and false is returned.
 * Requests without that header pass untouched, leaving the session check to other validators.
 */
package com.system.struts.filter;

import java.io.OutputStream;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 
 * @类功能说明 ： ajax会话验证
 */
public class AjaxValidate implements Validater {

	/** ajax过期标识 */
	private static final String SESSIONINVALID = "sessioninvalid";

	/** ajax的头key */
	private static final String HEADNAME = "x-requested-with";
	/** ajax的头标题 */
	private static final String ajaxTitle = "XMLHttpRequest";
	/** 日志 */
	private static final Logger log = LogManager.getLogger(AjaxValidate.class);

	/**
	 * 验证访问链接是否是ajax的，如果是则验证session是否过期,如果是ajax访问，则验证session是否过期，过期则返回固定字符串给浏览器<br/>
	 * 如果是ajax访问，但是没有session，则返回一个标识给浏览器，浏览器会根据这个标识作出相应的操作
	 */
	@Override
	public boolean validate(ServletRequest request, ServletResponse response) {
		// 判断是否是ajax请求
		String headInfo = ((HttpServletRequest) request).getHeader(HEADNAME);
		// The header value must match XMLHttpRequest exactly, including case.
		if (headInfo != null && headInfo.equals(ajaxTitle)) {
			// 获取session
			HttpSession session = ((HttpServletRequest) request)
					.getSession(false);
			// getSession(false) never creates a session, so a request that has none fails here.
			if (session != null && session.getAttribute("curUser") != null) {
				return true;
			} else {
				// Closing the stream commits the response, which tells the filter not to redirect
				// as well. If writing fails, the error is only logged and the request still fails.
				try {
					OutputStream os = response.getOutputStream();
					os.write(SESSIONINVALID.getBytes());
					os.flush();
					os.close();
				} catch (Exception e) {
					log.error("ajax会话验证输出信息异常", e);
				}
			}
			return false;
		}
		return true;
	}

}
