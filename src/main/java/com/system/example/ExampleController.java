/*
 * Shows the controller base class, which keeps its own session map rather than the HTTP session's
 * attributes. login puts the user into that map, and info answers with the client IP and the
 * locale name only once that map holds a user.
 */
package com.system.example;

import com.system.ResultStateConstants;
import com.system.view.BaseSupportController;

import java.io.IOException;
import java.util.Arrays;

import org.apache.struts2.ServletActionContext;

/**
 * The README's example: the controller base with its own session map.
 */
public class ExampleController extends BaseSupportController {
	private static final long serialVersionUID = 1L;

	private String username;

	public String login() {
		// getSession() is the controller's own map. Setting curUser as an HTTP session attribute
		// alone does not pass checkSession, as controllerChecksItsOwnSessionMap shows.
		getSession().put("curUser", username);
		ajax = warpResultJson(true, "login.success");
		return SUCCESS;
	}

	public String info() throws IOException {
		if (checkSession()) {
			ajax = warpResultJson(ResultStateConstants.RESULT_SUCCESS, "controller.info", Arrays.asList(getIpAddr(), getLocalName()));
		}
		// The response is written here whatever the check gave, so a failed check still reaches
		// the client. NONE then stops Struts from rendering a result of its own.
		writeHtml(ServletActionContext.getResponse(), ajax);
		return NONE;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
