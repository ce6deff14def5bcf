package com.system.struts.filter;

import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * 验证器
 */
public interface Validater {
	/** 具体验证方法，如果验证失败则返回false,不继续执行后面的操作 */
	public boolean validate(ServletRequest request, ServletResponse response);
}
