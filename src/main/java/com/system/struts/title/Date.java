/*
 * Struts UI component for a date picker, rendered through the date template. Its setters receive
 * tag attributes, and evaluateParams turns them into template parameters: the format pattern
 * chosen in setType, a default value, optional maximum and minimum dates, and a width picked from
 * the format. The default, maximum and minimum dates are all computed from the current time moved
 * by an offset whose unit follows the format. So setType must have run before evaluateParams.
 */
package com.system.struts.title;

import com.opensymphony.xwork2.util.ValueStack;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.UIBean;

/**
 * 
 * @类功能说明 ： 日期选择控件
 */
public class Date extends UIBean {
	/** 精确到时分秒 */
	private static final String ALL = "yyyy-MM-dd HH:mm:ss";
	/** 精确到时 */
	private static final String HOUR = "yyyy-MM-dd HH";
	/** 精确到天 */
	private static final String DAY = "yyyy-MM-dd";
	/** 精确到月 */
	private static final String MONTH = "yyyy-MM";
	/** 精确到年 */
	private static final String YEAR = "yyyy";

	/** 距离当前日期的最大偏移量 */
	private int maxDateOffset = Integer.MAX_VALUE;
	/** 距离当前日期的最小偏移量 */
	private int minDateOffset = Integer.MAX_VALUE;
	/** 渲染的ID */
	private String id;
	/** 渲染的NAME */
	private String name;
	/** 是否只读 */
	private boolean readonly;
	/** 日期格式 */
	private String type;
	/** 日期的宽度,示例示80px */
	private String width;
	/** 日期距离当前的偏移量，人为设定(如设定时间在当前后的一个时间单位) */
	private int dateOffset = 0;
	/** 默认日期 */
	private String defaultDate;
	/** 是否有清空按钮 */
	private boolean canClear = false;
	public static final String TEMPLATE = "date";

	public Date(ValueStack stack, HttpServletRequest request,
			HttpServletResponse response) {
		super(stack, request, response);
	}

	@Override
	protected String getDefaultTemplate() {
		return TEMPLATE;
	}

	/**
	 * Integer.MAX_VALUE marks an offset that was never set, and then no maxDate or minDate
	 * parameter is added. The default date goes through findString, so it may be an expression.
	 */
	@Override
	public void evaluateParams() {
		super.evaluateParams();
		// 最大日期赋值
		if (maxDateOffset != Integer.MAX_VALUE) {
			// For example, type day with maxDateOffset 7 gives today plus seven days, formatted as
			// yyyy-MM-dd.
			addParameter("maxDate", getMaxDate());
		}

		// 最小日期赋值
		if (minDateOffset != Integer.MAX_VALUE) {
			addParameter("minDate", getMinDate());
		}

		// id赋值
		if (id != null) {
			addParameter("id", id);
		}

		// name赋值
		addParameter("name", name);

		// 默认时间赋值
		addParameter("value", findString(getDefaultDate()));

		// 修改可编辑标志
		addParameter("readonly", readonly);

		// 日期格式赋值
		addParameter("dateFmt", type);

		// 宽度赋值
		addParameter("width", getDefaultWidth());
		// 是否有清空按钮
		addParameter("canClear", canClear);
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

	/**
	 * The attribute is evaluated with findString, then trimmed and compared ignoring case, so "
	 * Day " selects yyyy-MM-dd. A null or any unknown word selects the full yyyy-MM-dd HH:mm:ss
	 * pattern.
	 */
	public void setType(String type) {
		if (type == null) {
			this.type = ALL;
		} else {
			type = findString(type);
			if ("hour".equals(type.trim().toLowerCase())) {
				this.type = HOUR;
			} else if ("day".equals(type.trim().toLowerCase())) {
				this.type = DAY;
			} else if ("month".equals(type.trim().toLowerCase())) {
				this.type = MONTH;
			} else if ("year".equals(type.trim().toLowerCase())) {
				this.type = YEAR;
			} else {
				this.type = ALL;
			}
		}
	}

	public void setWidth(String width) {
		this.width = width;
	}

	public void setDateOffset(int dateOffset) {
		this.dateOffset = dateOffset;
	}

	/**
	 * 
	 * @函数功能说明 ：获得默认时间
	 * @return
	 */
	private String getDefaultDate() {
		// An explicit default date is returned as given; otherwise the current time is used, moved
		// by dateOffset.
		if (defaultDate != null) {
			return defaultDate;
		}
		Calendar c = Calendar.getInstance();
		if (dateOffset != 0) {
			// The offset unit follows the pattern: years, months or days for those formats, and
			// hours for both the hour and the full patterns. For example, the hour format with
			// offset 1 at 14:20 gives today's date with hour 15.
			if (type.equals(YEAR)) {
				c.add(Calendar.YEAR, dateOffset);
			} else if (type.equals(MONTH)) {
				c.add(Calendar.MONTH, dateOffset);
			} else if (type.equals(DAY)) {
				c.add(Calendar.DAY_OF_YEAR, dateOffset);
			} else {
				c.add(Calendar.HOUR_OF_DAY, dateOffset);
			}
		}
		SimpleDateFormat f = new SimpleDateFormat(type);
		return f.format(c.getTime());
	}

	/**
	 * 
	 * @函数功能说明 ：获得默认的宽度
	 * @return
	 */
	private String getDefaultWidth() {
		// Without an explicit width, a longer pattern gets a wider box, from 60px for a year up to
		// 170px for the full pattern.
		if (width != null) {
			return width;
		}
		if (type.equals(YEAR)) {
			return "60px";
		} else if (type.equals(MONTH)) {
			return "80px";
		} else if (type.equals(DAY)) {
			return "100px";
		} else if (type.equals(HOUR)) {
			return "130px";
		} else {
			return "170px";
		}
	}

	/**
	 * 
	 * @函数功能说明 ：获得最大日期
	 * @return
	 */
	private String getMaxDate() {
		// Same calculation as getDefaultDate but with maxDateOffset; for example, the month format
		// with offset -2 in May gives March of the same year.
		Calendar c = Calendar.getInstance();
		if (maxDateOffset != 0) {
			if (type.equals(YEAR)) {
				c.add(Calendar.YEAR, maxDateOffset);
			} else if (type.equals(MONTH)) {
				c.add(Calendar.MONTH, maxDateOffset);
			} else if (type.equals(DAY)) {
				c.add(Calendar.DAY_OF_YEAR, maxDateOffset);
			} else {
				c.add(Calendar.HOUR_OF_DAY, maxDateOffset);
			}
		}
		SimpleDateFormat f = new SimpleDateFormat(type);
		return f.format(c.getTime());
	}

	/**
	 * 
	 * @函数功能说明 ：获得最小日期
	 * @return
	 */
	private String getMinDate() {
		// Mirrors getMaxDate with minDateOffset; for example, the day format with -3 gives the
		// date three days ago.
		Calendar c = Calendar.getInstance();
		if (minDateOffset != 0) {
			if (type.equals(YEAR)) {
				c.add(Calendar.YEAR, minDateOffset);
			} else if (type.equals(MONTH)) {
				c.add(Calendar.MONTH, minDateOffset);
			} else if (type.equals(DAY)) {
				c.add(Calendar.DAY_OF_YEAR, minDateOffset);
			} else {
				c.add(Calendar.HOUR_OF_DAY, minDateOffset);
			}
		}
		SimpleDateFormat f = new SimpleDateFormat(type);
		return f.format(c.getTime());
	}

	public void setDefaultDate(String defaultDate) {
		this.defaultDate = defaultDate;
	}

	public void setCanClear(boolean canClear) {
		this.canClear = canClear;
	}

}
