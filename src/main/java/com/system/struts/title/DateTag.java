/*
 * JSP tag for the date picker. It stores its attributes, creates a Date component for each use,
 * and copies every attribute into it in populateParams, from which the component builds its
 * template parameters.
 */
package com.system.struts.title;

import com.opensymphony.xwork2.util.ValueStack;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.Component;
import org.apache.struts2.views.jsp.ui.AbstractUITag;

/**
 * 日期选择控件的标签
 */
public class DateTag extends AbstractUITag {

	private static final long serialVersionUID = -2457557709175438572L;
	/**
	 * Integer.MAX_VALUE means no limit and is passed on as is, so Date then adds no maxDate or
	 * minDate.
	 */
	private int maxDateOffset = Integer.MAX_VALUE;
	private int minDateOffset = Integer.MAX_VALUE;
	private String id;
	private String name;
	/**
	 * Defaults to read-only; because this value is always passed on, it overrides Date's own false
	 * default.
	 */
	private boolean readonly = true;
	/**
	 * A type left unset reaches Date as null, which selects the full date-and-time pattern.
	 */
	private String type;
	private String width;
	private int dateOffset = 0;
	private String defaultDate;
	private boolean canClear = false;

	@Override
	public Component getBean(ValueStack vs, HttpServletRequest req,
			HttpServletResponse rep) {
		return new Date(vs, req, rep);
	}

	protected void populateParams() {
		super.populateParams();
		// The cast holds because getBean always creates a Date.
		Date date = (Date) component;
		date.setId(id);
		date.setName(name);
		date.setReadonly(readonly);
		date.setMaxDateOffset(maxDateOffset);
		date.setMinDateOffset(minDateOffset);
		date.setType(type);
		date.setWidth(width);
		date.setDateOffset(dateOffset);
		date.setDefaultDate(defaultDate);
		date.setCanClear(canClear);
	}

	public void setMaxDateOffset(int maxDateOffset) {
		this.maxDateOffset = maxDateOffset;
	}

	public void setMinDateOffset(int minDateOffset) {
		this.minDateOffset = minDateOffset;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setDateOffset(int dateOffset) {
		this.dateOffset = dateOffset;
	}

	public void setDefaultDate(String defaultDate) {
		this.defaultDate = defaultDate;
	}

	public void setCanClear(boolean canClear) {
		this.canClear = canClear;
	}

}
