/*
 * Date and date-time pattern strings, in numeric and English month-name forms.
 */
package com.system;

public interface DateFormatConstants {
	String LONG_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
	String SHORT_DATE_FORMAT = "yyyy-MM-dd";
	
	String ENG_SHORT_DATE_FORMAT = "MMMM dd, yyyy";
	String ENG_LONG_DATE_FORMAT = "MMMM dd, yyyy HH:mm:ss";
}
