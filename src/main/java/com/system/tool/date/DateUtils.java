package com.system.tool.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 
 * 时间处理工具类
 * 将指定格式的时间字符串转换为英文区域的标准格式 yyyy-MM-dd HH:mm:ss
 * 主要是页面使用
 * @类 名    DateUtils
 * @Other    无
 *
 */
public class DateUtils {
	/**
	 * 英文区域的日期格式
	 */
	private static final SimpleDateFormat ENG_FORMART = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
	
	/**
	 * 格式化时间用于页面展示，解析失败时返回空字符串
	 * @param dateStr
	 * @param format
	 * @return String
	 */
	public static String formatDateStrToEnDate(String dateStr, String format) {
		// The input pattern uses the default locale, while output always uses the English pattern.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			// The shared formatter is not thread-safe, so each call formats with its own copy.
			return ((SimpleDateFormat) ENG_FORMART.clone()).format(sdf.parse(dateStr));
		} catch (ParseException e) {
			// A parse failure prints the stack trace and returns "" instead of throwing.
			e.printStackTrace();
		}
		return "";
	}
	
	/**
	 * 格式化时间用于页面展示，输入格式为 yyyy-MM-dd HH:mm:ss
	 * @param dateStr
	 * @return String
	 */
	public static String formatDateStrToEnDate(String dateStr) {
		return formatDateStrToEnDate(dateStr, "yyyy-MM-dd HH:mm:ss");
	}
}
