package com.system.log.constants;

/**
 * toString gives the key, built from the module key; for example, LogManagement is
 * "manu.system.manage.log".
 */
public enum Function {
	/** system manage */
	/** Configure management */
	ConfigureManagement(Module.SystemManagement + ".config"),
	/** Log management */
	LogManagement(Module.SystemManagement + ".log"),
	/** Notify center */
	NotifyCenter(Module.SystemManagement + ".message"),

	/** user manage */
	/** User & Group management */
	UserGroup(Module.UserManagement + ".group"),
	/** User query */
	UserQuery(Module.UserManagement + ".userquery"),
	/** User Login */
	UserLogin("system.user.login"),

	/** resource manage */
	/** resource statistic */
	ResourceStatistic(Module.ResourceManagement + ".statistic"),
	/** resource query */
	ResourceQuery(Module.ResourceManagement + ".query"),
	/** resource application */
	ResourceApply(Module.ResourceManagement + ".apply"),

	/** Share center manage */
	/** LTE theory */
	LTETheory(Module.ShareCenter + ".lte"),
	/** Test tool */
	TestTool(Module.ShareCenter + ".tool"),
	/** Feature */
	Feature(Module.ShareCenter + ".feature"),
	/** Others(postilion) */
	Others(Module.ShareCenter + ".other"),

	/** Team building manage */
	/** Group Team Building */
	GroupTB(Module.TeamBuilding + ".group"),
	/** personal information display */
	PersonalShow(Module.TeamBuilding + ".personal"), ;

	/**
	 * Module keys are joined in when the constants are created, so these strings are fixed after
	 * class load.
	 */
	private String context;

	private Function(String context) {
		this.context = context;
	}

	@Override
	public String toString() {
		return this.context;
	}
}
