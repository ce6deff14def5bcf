package com.system.exception;

import com.system.po.ErrorCodePO;

/**
 * System null point exception, using when test a null point object in source
 * code
 * 
 * 
 */
public class SystemNullPiontException extends NullPointerException {
	private static final long serialVersionUID = -5289040824057827620L;
	/**
	 * Holds the error code and arguments; null after the no-argument constructor. Being a
	 * NullPointerException, it is unchecked.
	 */
	private ErrorCodePO po;

	public SystemNullPiontException() {
		super();
	}

	public SystemNullPiontException(String errorCode) {
		super();
		this.po = new ErrorCodePO(errorCode);
	}

	/**
	 * A call with only a code resolves to the one-argument constructor, not this one.
	 */
	public SystemNullPiontException(String errorCode, Object... arg) {
		super();
		this.po = new ErrorCodePO(errorCode, arg);
	}

	public SystemNullPiontException(String errorCode, NullPointerException e,
			Object... arg) {
		super();
		this.po = new ErrorCodePO(errorCode, arg);
		initCause(e);
	}

	public SystemNullPiontException(ErrorCodePO po) {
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
