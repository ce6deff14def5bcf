/*
 * Two JSON actions share the inherited ajax field and both return SUCCESS. login refuses an empty
 * username; otherwise it stores the name in the session and writes one login entry through DB_LOG.
 * logList answers only when checkSession passes, sending one page of sc_log together with the
 * count of all its rows.
 */
package com.system.example;

import com.system.database.spring.splitPage.JdbcTemplateExtend;
import com.system.log.DBLog;
import com.system.log.constants.Function;
import com.system.log.constants.Module;
import com.system.log.constants.OperateType;
import com.system.tool.CommonUtils;
import com.system.view.BaseSupportAction;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The README's example: login and the operation log list through the JSON base action.
 */
public class ExampleAction extends BaseSupportAction {
	private static final long serialVersionUID = 1L;

	/**
	 * One static logger for every login. It is built once with the verify type, user-management
	 * module and user-login function, so each call to log adds only the outcome, the level and the
	 * detail text.
	 */
	private static final DBLog DB_LOG = new DBLog(OperateType.VERIFY.toString(),
			Module.UserManagement.toString(), Function.UserLogin.toString(),
			LogManager.getLogger(ExampleAction.class));

	@Autowired
	private JdbcTemplateExtend jt;

	private String username;

	public String login() {
		// isEmpty treats both null and "" as empty. The session stays untouched, so a failed login
		// leaves no curUser behind.
		if (StringUtils.isEmpty(username)) {
			ajax = warpResultJson(false, "login.fail");
			return SUCCESS;
		}
		// curUser is the key that checkSession, getUser and the session filter look for. The same
		// name is also stored under username.
		session.put("curUser", username);
		session.put("username", username);
		DB_LOG.log(true, Level.INFO, "user %s logged in", username);
		ajax = warpResultJson(true, "login.success");
		return SUCCESS;
	}

	public String logList() {
		if (checkSession()) {
			// The count is taken apart from the page, so the JSON total is the size of the whole
			// table and not of the page. With page 2 and rows 10, querySP returns rows 11 to 20 of
			// the id order.
			int total = jt.queryForObject("select count(*) from sc_log", Integer.class);
			ajax = CommonUtils.transListMapToJsonResult(
					jt.querySP("select * from sc_log order by id", getPage(), getRows()), total);
		}
		return SUCCESS;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
