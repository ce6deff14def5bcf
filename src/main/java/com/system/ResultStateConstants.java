package com.system;

/**
 * for system result return code
 *
 */
public class ResultStateConstants {
	/**
	 * Success is positive, no data is zero, and every failure code is negative.
	 */
	public static final int RESULT_SUCCESS = 1;
	public static final int RESULT_NODATA = 0;/*no data to return*/
	public static final int RESULT_CODE_ERR = -1;
	public static final int RESULT_PSW_ERR = -2;
	public static final int RESULT_DATA_ERR = -3;
	public static final int USER_DATA_NOT_UNIQUENE = -4;
	
	public static final int USRE_NOT_LOGIN = -9;
	
}
