/*
 * JSP tag for paging that creates a Pages component and, in populateParams, passes its five string
 * attributes to it unchanged.
 */
package com.system.struts.title;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.jsp.ComponentTagSupport;

/**
 * 分页的标签
 */
public class PageTag extends ComponentTagSupport{

	private static final long serialVersionUID = 2750638076918266224L;
	/**
	 * The attributes have no defaults, so any one left out of the tag reaches the component as
	 * null.
	 */
	private String url;
	private String styleClass;
	private String showType;
	private String changeNum;
	private String isGoTo;
	
	public void setIsGoTo(String isGoTo) {
		this.isGoTo = isGoTo;
	}
	
	public void setChangeNum(String changeNum) {
		this.changeNum = changeNum;
	}
	
	public void setShowType(String showType) {
		this.showType = showType;
	}
	
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public Component getBean(ValueStack stack,
			HttpServletRequest request, HttpServletResponse response) {
		return new Pages(stack, request, response);
	}

	protected void populateParams() {
		super.populateParams();
		// The cast holds because getBean always creates a Pages; the tag's url attribute goes to
		// setUrl_splitPage.
		Pages pages = (Pages) component;
		pages.setUrl_splitPage(url);
		pages.setStyleClass(styleClass);
		pages.setShowType(showType);
		pages.setChangeNum(changeNum);
		pages.setIsGoTo(isGoTo);
	}
}
