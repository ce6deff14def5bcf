/*
 * Operation kinds whose toString returns a dotted key rather than the constant name; for example,
 * ADD gives operate.add.
 */
package com.system.log.constants;

/**
 * short for {@code operatorType}
 * 
 * 
 */
public enum OperateType {
	ADD("operate.add"),
	MODIFY("operate.modify"),
	DELETE("operate.delete"),
	QUERY("operate.query"),
	UPDATE("operate.update"),
	VERIFY("operate.verify"),
	;

	private String context;

	private OperateType(String context) {
		this.context = context;
	}

	@Override
	public String toString() {
		return this.context;
	}
}
