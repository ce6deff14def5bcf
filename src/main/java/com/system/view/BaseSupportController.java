package com.system.view;

import com.opensymphony.xwork2.ActionSupport;
import com.system.ResultStateConstants;
import com.system.po.ErrorCodePO;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 基于struts2 ActionSupport的控制器基类，request由spring注入
 * @类       名    BaseSupportController
 * @Other    无
 *
 */
public class BaseSupportController extends ActionSupport {
	private static final long serialVersionUID = 4459810753297009800L;
	@Autowired 
	protected HttpServletRequest request;
	/**
	 * @Fields ajax : 返回给页面的json字符串
	 */
	protected String ajax;
	private Map<String, Object> session;
	
	/**
	 * @功能描述 为ajax返回的json以文本格式输出
	 * 			 同时修改ajax请求的返回  
	 * 			 jQuery.post(url, params, function(data, textStatus, jqXHR){
	 * 					data:html
	 * 			 });
	 * @param 	 HttpServletResponse response
	 * @param 	 String context
	 * @throws 	 IOException 
	 */
	public void writeHtml(HttpServletResponse response, String context) throws IOException {
		response.setContentType("text/html;charset=utf-8");
		response.getWriter().println(context);
		// flushBuffer commits the response, so headers and status can no longer change.
		response.flushBuffer();
	}
	
	/**
	  * 判断是否具有session,有session返回true,否则返回false并在ajax中写入result为-9的错误json，页面的ajax返回html即可展示出错误到界面
	  * @return boolean
	  */
	 public boolean checkSession() {
			// The login check looks in the wrapper map, not directly in HttpSession attributes.
			Object ur = this.getSession().get("curUser");
			if(ur==null) {
				// -9 is the code pages use for no login; the caller is expected to return ajax.
				ajax = this.warpResultJson(ResultStateConstants.USRE_NOT_LOGIN, new ErrorCodePO("200200.1").getErrorCodeHtml(this));
				return false;
			}
		 return true;
	 }
	
	 /**
	 * @功能描述 对于返回的json对象统一用warpResultJson进行封装
	 * 			 ajax = warpResultJson(-1,"错误消息，i18n的key");
	 * 	{"result":-1,"message":"-1错误消息"}
	 * @param 	 int result
	 * @param 	 String formartMsg
	 * @return 	 String
	 */
	protected String warpResultJson(int result,
			String formartMsg) {
		// formartMsg is looked up as an i18n key through getText and placed in quotes as is.
		String str = "{\"result\":" + result + ",\"message\":\"" + this.getText(formartMsg) + "\"}";
		return str;
	}
	
	/**
	 * 该方法是给ajax返回json字符串进行参数的封装
	 * @param result
	 * @param formartMsg
	 * @param obj
	 * @return str
	 */
	protected String warpResultJson(int result,
			String formartMsg,List<?> obj) {
		String str = "{\"result\":" + result + ",\"message\":\"" + this.getText(formartMsg,obj) + "\"}";
		return str;
	}
	
	/**
	 * @param 	 boolean result
	 * @param 	 String formartMsg
	 * @param 	 List obj
	 * @return 	 String
	 */
	protected String warpResultJson(boolean result,
			String formartMsg, List<?> obj) {
		// The boolean variants emit result as JSON true/false instead of a number.
		String str = "{\"result\":" + result + ",\"message\":\"" + this.getText(formartMsg,obj) + "\"}";
		return str;
	}
	
	/**
	 * @param 	 boolean result
	 * @param 	 String formartMsg
	 * @return 	 String
	 */
	protected String warpResultJson(boolean result,
			String formartMsg) {
		String str = "{\"result\":" + result + ",\"message\":\"" + this.getText(formartMsg) + "\"}";
		return str;
	}
	 
	 /**
	  * @功能描述 获取本地Ip
	  * @return String
	  */
	 public String getIpAddr() {
		 // getLocalAddr is the server interface that received the request, not the client address.
		 return request.getLocalAddr();
	 }
	 
	 /**
	  * @功能描述 获取浏览器语言区域
	  * @return String
	  */
	 public String getLocalName(){
		 // The locale comes from the request, from Accept-Language when present.
		 return request.getLocale().toString();
	 }
	 
	public HttpServletRequest getRequest() {
		return request;
	}
	
	public void setRequest(HttpServletRequest request) {
		this.request = request;
	}

	public String getAjax() {
		return ajax;
	}

	public void setAjax(String ajax) {
		this.ajax = ajax;
	}


	public Map<String, Object> getSession() {
		// The map is kept under the HttpSession attribute "session" and stored on first use, so
		// later calls see the same map. request.getSession() creates an HttpSession if none
		// exists.
		session = (Map<String, Object>) request.getSession().getAttribute("session");
		 if (session == null) {
			 session = new HashMap<String, Object>();
			 request.getSession().setAttribute("session", session);
		 }
		 return session;
	}
}
