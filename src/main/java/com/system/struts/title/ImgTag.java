/*
 * JSP tag for an image: each use creates an Img component and hands it the src attribute, which is
 * an empty string when omitted.
 */
package com.system.struts.title;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.jsp.ui.AbstractUITag;

/**
 * 图片的标签
 */
public class ImgTag extends AbstractUITag {
	private static final long serialVersionUID = 8167078765382758579L;
	/** 图片路径 */
	private String src = "";

	public Component getBean(ValueStack vs, HttpServletRequest req,
			HttpServletResponse rep) {
		return new Img(vs, req, rep);
	}

	protected void populateParams() {
		super.populateParams();
		// The cast holds because getBean always creates an Img.
		Img img = (Img) component;
		img.setSrc(src);
	}

	public void setSrc(String src) {
		this.src = src;
	}

}
