/*
 * Checked exception that carries its error as an ErrorCodePO, built from a code and optional
 * arguments, instead of a message string.
 */
package com.system.exception;

import com.system.po.ErrorCodePO;

/**
 * system common exception
 *
 */
public class SystemException extends Exception {

	private static final long serialVersionUID = -3913505202167588625L;

	private ErrorCodePO po;

	/**
	 * Leaves po null, so callers of getPo must allow for that.
	 */
	public SystemException() {
		super();
	}

	public SystemException(String errorCode) {
		super();
		this.po = new ErrorCodePO(errorCode);
	}

	public SystemException(String errorCode, Exception e) {
		// Passes a null message so only the cause is kept; the detail lives in the error code
		// object.
		super(null, e);
		this.po = new ErrorCodePO(errorCode);
	}

	public SystemException(String errorCode, Exception e, Object... arg) {
		super(null, e);
		this.po = new ErrorCodePO(errorCode, arg);
	}

	public SystemException(String errorCode, Object... arg) {
		super();
		this.po = new ErrorCodePO(errorCode, arg);
	}

	public SystemException(ErrorCodePO po) {
		this.po = po;
	}

	/**
	 * @return the po
	 */
	public ErrorCodePO getPo() {
		return po;
	}

	/**
	 * @param po
	 *            the po to set
	 */
	public void setPo(ErrorCodePO po) {
		this.po = po;
	}

}
