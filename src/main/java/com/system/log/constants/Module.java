package com.system.log.constants;

/**
 * toString returns the key; Function builds its keys by appending to it.
 */
public enum Module {
	/** system manage */
	SystemManagement("manu.system.manage"),
	/** user manage */
	UserManagement("manu.user.manage"),
	/** resource manage */
	ResourceManagement("manu.resource.manage"),
	/** Share center manage */
	ShareCenter("manu.share.manage"),
	/** Team building manage */
	TeamBuilding("manu.teambuild.manage"),
	;

	private String context;

	private Module(String context) {
		this.context = context;
	}

	@Override
	public String toString() {
		return this.context;
	}

}
