/*
 * Shows the operation log one page at a time. execute fills the inherited paging fields from the
 * row count, then reads the current page of sc_log into logs, which getLogs hands to the page and
 * its pager tag.
 */
package com.system.example;

import com.system.database.spring.splitPage.JdbcTemplateExtend;
import com.system.struts.action.BaseSupportSplitAction;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * The README's example: the operation log shown page by page with the pager tag.
 */
public class ExampleSplitAction extends BaseSupportSplitAction {
	private static final long serialVersionUID = 1L;

	@Autowired
	private JdbcTemplateExtend jt;

	private List<Map<String, Object>> logs;

	@Override
	public String execute() {
		// initPageNum runs first so the page count exists before the page is read. For example, 25
		// rows at 10 per page give 3 pages.
		initPageNum(jt.queryForObject("select count(*) from sc_log", Integer.class));
		// curPage_splitPage is counted from 1. With page 2 and 10 rows per page, the list holds
		// rows 11 to 20 in id order.
		logs = jt.querySP("select * from sc_log order by id", curPage_splitPage, num_splitPage);
		return SUCCESS;
	}

	public List<Map<String, Object>> getLogs() {
		return logs;
	}
}
