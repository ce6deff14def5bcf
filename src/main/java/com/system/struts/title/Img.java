/*
 * Struts UI component for an image, rendered through the img template. evaluateParams passes src
 * through findString, so it may be an expression, and adds cssClass and cssStyle only when they
 * are set.
 */
package com.system.struts.title;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.UIBean;

/**
 * 
 * @类功能说明 ：图片
 */
public class Img extends UIBean {
	public static final String TEMPLATE = "img";

	/** 图片路径 */
	private String src = "";

	public Img(ValueStack stack, HttpServletRequest request,
			HttpServletResponse response) {
		super(stack, request, response);
	}

	@Override
	protected String getDefaultTemplate() {
		return TEMPLATE;
	}

	public void evaluateParams() {
		super.evaluateParams();
		// 图片路径设置
		addParameter("src", findString(src));

		// css类型样式设置
		if (cssClass != null) {
			addParameter("cssClass", cssClass);
		}

		// css内置样式设置
		if (cssStyle != null) {
			addParameter("cssStyle", cssStyle);
		}

	}

	public void setSrc(String src) {
		this.src = src;
	}

}
