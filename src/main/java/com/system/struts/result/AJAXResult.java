/*
 * Struts result that sends the action's ajax value as the whole response. It reads ajax from the
 * value stack and throws SystemNullPiontException with code 400.404.1 when the value is missing.
 * It then resets the response, dropping anything buffered before, and writes the text as UTF-8
 * with a text/html type before closing the stream.
 */
package com.system.struts.result;

import com.opensymphony.xwork2.ActionInvocation;
import com.opensymphony.xwork2.Result;
import com.system.exception.SystemNullPiontException;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;

public class AJAXResult implements Result {
	private static final long serialVersionUID = 3841999252996023829L;
	/** ajax返回 */
	private String ajax;
	private HttpServletResponse rep;

	@Override
	public void execute(ActionInvocation invocation) throws Exception {
		ajax = (String) invocation.getStack().findValue("ajax");
		// 如果为空，则抛出异常
		if (ajax == null) {
			throw new SystemNullPiontException("400.404.1");
		}
		rep = ServletActionContext.getResponse();
		rep.reset();
		rep.setContentType("text/html; charset=UTF-8");
		rep.setCharacterEncoding("UTF-8");
		ServletOutputStream os = rep.getOutputStream();
		os.write(ajax.getBytes("UTF-8"));
		os.flush();
		os.close();
	}

}
