/*
 * Servlet filter that guards requests with a configurable list of validators. init reads the
 * context path, the login page, the excluded path prefixes and the validator class names from init
 * parameters into static fields shared by every instance. doFilter then lets excluded paths
 * straight through and runs each validator in configured order. It stops at the first one that
 * answers false and redirects to the login page, unless that validator already wrote a response.
 * Only when all validators pass does the request continue down the chain.
 */
package com.system.struts.filter;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 会话验证过滤器，excludeUrl用来配置不需要验证的链接 。<br/>
 * loginUrl用来配置在验证失败时，要跳转的页面<br/>
 */
public class sessionValidateFilter implements Filter {

	/** 验证失败时的跳转链接 */
	private static String loginUrl = "index.jsp";
	/** 排除在验证器之外的链接 */
	private static String[] excludeUrl = null;
	/** Validater验证器 */
	private static Object[] validaters = null;
	/** 验证器类名 */
	private static String[] vds = null;
	/** 应用上下文路径 */
	private static String contextPath = "";
	/** 日志 */
	private static final Logger log = LogManager
			.getLogger(sessionValidateFilter.class);

	@Override
	public void destroy() {

	}

	/**
	 * 
	 * @函数功能说明 ：过滤方法
	 */
	@Override
	public void doFilter(ServletRequest request, ServletResponse response,
			FilterChain chain) throws IOException, ServletException {
		// 如果地址是在配置要排除的地址中，则不进行任何验证
		if (excludeUrl != null) {
			// The path is context path + servlet path + path info, for example "/app" +
			// "/user/login.do". An entry excludes the paths that start with it after the context
			// path, so "/user/login" excludes it, and an empty entry matches every path.
			String path = requestPath((HttpServletRequest) request);
			for (String exurl : excludeUrl) {
				log.debug("excludeUrl:" + exurl);
				if (path.startsWith(contextPath + exurl)) {
					chain.doFilter(request, response);
					return;
				}
			}
		}

		int index = 0;
		try {
			int len = validaters.length;
			if(validaters.length == 0){
				return;
			}
			for (int i = 0; i < len; i++) {
				// index records which validator was running, so the error log can name its class.
				index = i;
				Object o = validaters[i];
				// Validators are called by reflection on a public validate(ServletRequest,
				// ServletResponse) method, so any instantiated class with that method works,
				// whether or not it implements Validater.
				Method m = o.getClass().getMethod("validate", ServletRequest.class, ServletResponse.class);
				Object re = m.invoke(o, request, response);
				// The result is compared as text: only a value that prints as true (case ignored)
				// passes, while false, null or anything else fails.
				if (!Boolean.valueOf(String.valueOf(re))) {
					// A validator that has answered itself (AjaxValidate) has committed the response.
					if (!response.isCommitted()) {
						System.out.println("---->>>redirect to loginURL:"+loginUrl);
						((HttpServletResponse)response).sendRedirect(loginUrl);
					}
					return;
				}
			}

			chain.doFilter(request, response);
			return;
		} catch (Exception e) {
			// Any exception in the try block, including one thrown further down the chain, is
			// logged with the class name at index and rethrown wrapped in a ServletException.
			log.error("调用验证器验证方法发生异常,对应的验证器类为:" + vds[index], e);
			throw new ServletException(e);
		}
	}

	/**
	 * 
	 * @函数功能说明 ：获得请求在应用中的路径（不含路径参数及查询串）
	 */
	private static String requestPath(HttpServletRequest req) {
		// Builds the path without the query string: for example, context /app, servlet path /user
		// and path info /list give /app/user/list. A null part is simply left out.
		StringBuilder path = new StringBuilder(contextPath);
		if (req.getServletPath() != null) {
			path.append(req.getServletPath());
		}
		if (req.getPathInfo() != null) {
			path.append(req.getPathInfo());
		}
		return path.toString();
	}

	/**
	 * 
	 * @函数功能说明 ：初始化
	 */
	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		String ctx = filterConfig.getServletContext().getContextPath();
		// A null context path becomes empty, so the prefix checks never see the text null.
		contextPath = ctx == null ? "" : ctx;
		String lurl = filterConfig.getInitParameter("loginUrl");
		if (lurl != null && !"".equals(lurl)) {
			// The login page is made absolute with the context path, so /app plus /login.jsp gives
			// /app/login.jsp. Without the parameter, the relative index.jsp is kept.
			loginUrl = filterConfig.getServletContext().getContextPath() + lurl;
		} 

		String exurl = filterConfig.getInitParameter("excludeUrl");
		if (exurl != null) {
			// Entries are split on commas or semicolons, so /a.do,/b;/c gives three prefixes.
			// Spaces stay part of an entry.
			excludeUrl = exurl.split("[,;]");
		}

		String cls = filterConfig.getInitParameter("validaters");
		if (cls != null && !"".equals(cls)) {
			vds = cls.split("[,;]");
			int len = vds.length;
			if (len != 0) {
				validaters = new Object[len];
				for (int i = 0; i < len; i++) {
					if ("".equals(vds[i])) {
						log.error("web.xml中的sessionValidateFilterg过滤器参数validaters配置错误");
					}
					try {
						// Each class is built with its no-argument constructor. A class that fails
						// to load or build is logged, and its slot stays null.
						validaters[i] = Class.forName(vds[i]).newInstance();
						if (!(validaters[i] instanceof Validater)) {
							log.error("xml里面的sessionValidateFilter的验证器的validaters参数配置的类:"
									+ vds[i] + "没有实现com.linkage.system.systemFilter.Validater接口");
						}
					} catch (Exception e) {
						log.error("实例化验证的过程发生异常，请检查WEB-INF/web.xml里面的sessionValidateFilter的验证器的validaters参数设置是否正确",e);
					}
				}
			}
		}else{
			log.error("/WEB-INF/web.xml中的sessionValidateFilterg过滤器参数validaters为空，无法启动过滤器");
		}
	}

	/**
	 * Gives other code the same login address that the filter redirects to.
	 */
	public static String getLoginUrl() {
		return loginUrl;
	}

}
