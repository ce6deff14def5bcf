/*
 * Renders the Struts tags through the second filter with a chosen action on the value stack and
 * compares the HTML. It covers the paging numbers of SplitPageAction, the text and number forms of
 * PageTag, empty output when values are missing, DateTag formats and offsets, ResourceLoaderTag
 * and ImgTag.
 */
package com.system.struts.title;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.util.ValueStack;
import com.system.TestWebApp;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.struts2.ServletActionContext;
import org.apache.struts2.views.jsp.ComponentTagSupport;
import org.junit.Test;
import org.springframework.mock.web.MockPageContext;

public class TagsTest {

	/** renders the tag as a JSP does, with the action of the request on the value stack */
	private static String render(Object action, ComponentTagSupport tag) throws Exception {
		return TestWebApp.run(TestWebApp.request("/page.jsp"), (req, resp) -> {
			// UTF-8 is set before anything is written, so the Chinese pager text survives
			// getContentAsString.
			resp.setCharacterEncoding("UTF-8");
			ValueStack stack = ActionContext.getContext().getValueStack();
			stack.push(action);
			// The stack is also placed under the request key, where the tags look for it through
			// the page context.
			req.setAttribute(ServletActionContext.STRUTS_VALUESTACK_KEY, stack);
			MockPageContext page = new MockPageContext(TestWebApp.CONTEXT, req, resp);
			tag.setPageContext(page);
			tag.doStartTag();
			tag.doEndTag();
			// Without the flush the tag's output would stay in the page writer and the response
			// would be empty.
			page.getOut().flush();
		}, TestWebApp.FILTERS.get(1)).getContentAsString().trim();
	}

	/**
	 * The current page is set first, because initPageNum works out the page count and start row
	 * from it.
	 */
	private static SplitPageAction pages(int cur, int rows) {
		SplitPageAction action = new SplitPageAction();
		action.setCurPage_splitPage(cur);
		action.initPageNum(rows);
		return action;
	}

	private static PageTag pageTag(String showType) {
		PageTag tag = new PageTag();
		tag.setUrl("list.action?x=1");
		tag.setShowType(showType);
		return tag;
	}

	/**
	 * Every pager link repeats the URL with num_splitPage=10 and an empty paramList_splitPage,
	 * then adds the target page and the page count.
	 */
	private static String link(int page, int max) {
		return "<a href='list.action?num_splitPage=10&amp;paramList_splitPage=&curPage_splitPage=" + page
				+ "&maxPage_splitPage=" + max + "'>";
	}

	@Test
	public void initPageNumCountsPagesAndStartRow() {
		SplitPageAction action = pages(3, 25);
		// 25 rows at 10 per page give 3 pages. Page 3 starts at row (3 - 1) * 10 = 20.
		assertEquals(3, action.getMaxPage_splitPage());
		assertEquals(20, action.getStartRow_splitPage());
		// 20 rows at 10 per page still report 2 pages.
		assertEquals(2, pages(1, 20).getMaxPage_splitPage());
	}

	@Test
	public void textPagerLinksFirstMiddleAndLastPage() throws Exception {
		// On page 1 the previous link is left out, and the first, next and last links are shown.
		String first = render(pages(1, 25), pageTag("text"));
		assertTrue(first, first.startsWith("<span >[第 1 页] [共 3 页 ]" + link(1, 3) + "[首页]</a> "
				+ link(2, 3) + "[下一页]</a> " + link(3, 3) + "[末页]</a>"));
		// A null showType gives the same text form. Page 2 links to page 1 as previous and to page
		// 3 as next.
		String middle = render(pages(2, 25), pageTag(null));
		assertTrue(middle, middle.contains(link(1, 3) + "[上一页]</a> " + link(3, 3) + "[下一页]</a>"));
		String last = render(pages(3, 25), pageTag("text"));
		// On the last page next points to page 3 itself.
		assertTrue(last, last.contains(link(2, 3) + "[上一页]</a> " + link(3, 3) + "[末页]</a></span>"));
	}

	@Test
	public void numberPagerShowsTheGroupGoToAndRowsSelect() throws Exception {
		PageTag tag = pageTag("number");
		tag.setIsGoTo("true");
		tag.setChangeNum("true");
		// 250 rows give 25 pages. On page 12 the pager shows the group 11 to 20. "--" links to
		// page 1 or 25, "-" to page 11 or 13, and the current page sits in strong.
		String html = render(pages(12, 250), tag);
		assertTrue(html, html.contains("[ " + link(1, 25) + "--</a> " + link(11, 25) + "-</a> " + link(11, 25)
				+ "11</a> <strong>" + link(12, 25) + "12</a> </strong>"));
		assertTrue(html, html.contains(link(20, 25) + "20</a> " + link(13, 25) + "-</a> " + link(25, 25) + "--</a> ]"));
		// isGoTo adds a text box holding the current page and a go link that carries the page
		// count.
		assertTrue(html, html.contains("<input type='text' name='pageIndex_splitPage' value='12' style='width:30px'>"
				+ "<a href='#' onclick=\"gotoPageIndex(&#39;list.action?num_splitPage=10&amp;paramList_splitPage=&#39;,&#39;25&#39;,"));
		// The rows select leaves num_splitPage out of its URL, because the chosen value replaces
		// it.
		assertTrue(html, html.contains("<select name='num_splitPage_select' onchange=\"changeNumSplit("
				+ "&#39;list.action?paramList_splitPage=&#39;,&#39;25&#39;)\"><option value='10' selected>"));
	}

	@Test
	public void pagerWritesNothingWithoutItsValues() throws Exception {
		// A tag without url and showType writes nothing.
		assertEquals("", render(pages(1, 25), new PageTag()));
		// An action that is not a SplitPageAction gives the tag no page values, so it writes
		// nothing.
		assertEquals("", render(new Object(), pageTag("text")));
	}

	@Test
	public void dateTakesFormatOffsetsBoundsAndWidthFromItsType() throws Exception {
		DateTag tag = new DateTag();
		tag.setName("since");
		// The type is trimmed and compared without case, so " Day " selects the yyyy-MM-dd format.
		tag.setType(" Day ");
		tag.setDateOffset(-1);
		tag.setMinDateOffset(-30);
		tag.setMaxDateOffset(0);
		tag.setCanClear(true);
		Calendar c = Calendar.getInstance();
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		String today = day.format(c.getTime());
		c.add(Calendar.DAY_OF_YEAR, -1);
		String yesterday = day.format(c.getTime());
		// c now stands 30 days before today, matching minDateOffset -30. maxDateOffset 0 is today,
		// and dateOffset -1 fills in yesterday.
		c.add(Calendar.DAY_OF_YEAR, -29);
		assertEquals("<input type=\"text\" name=\"since\" value=\"" + yesterday + "\" style=\"width:100px;\""
				+ " readonly=\"readonly\" onclick=\"WdatePicker({dateFmt:'yyyy-MM-dd',minDate:'" + day.format(c.getTime())
				+ "',maxDate:'" + today + "',isShowClear:true})\"/>", render(new Object(), tag));

		tag = new DateTag();
		tag.setName("at");
		// An unknown type falls back to the full date and time format. defaultDate is written as
		// given, readonly false drops the attribute, and the width is taken as given.
		tag.setType("other");
		tag.setDefaultDate("2026-01-02 03:04:05");
		tag.setReadonly(false);
		tag.setWidth("9em");
		assertEquals("<input type=\"text\" name=\"at\" value=\"2026-01-02 03:04:05\" style=\"width:9em;\""
				+ " onclick=\"WdatePicker({dateFmt:'yyyy-MM-dd HH:mm:ss',isShowClear:false})\"/>",
				render(new Object(), tag));
	}

	@Test
	public void resourceLoaderSplitsAddResAndFiltersByType() throws Exception {
		String script = "<script type=\"text/javascript\" src=\"a.js\"></script>";
		String link = "<link rel=\"stylesheet\" type=\"text/css\" href=\"b.css\"/>";
		ResourceLoaderTag tag = new ResourceLoaderTag();
		// Commas and semicolons both split the list. c.txt is neither js nor css, so it is never
		// written.
		tag.setAddRes("a.js,b.css;c.txt");
		String all = render(new Object(), tag);
		assertEquals(script + "\n" + link, all);
		// The same tag is rendered again with a type, which keeps only the matching kind of
		// resource.
		tag.setType("js");
		assertEquals(script, render(new Object(), tag));
		tag.setType("css");
		assertEquals(link, render(new Object(), tag));
		assertFalse(all.contains("c.txt"));
	}

	@Test
	public void imgWritesSrcClassAndStyle() throws Exception {
		ImgTag tag = new ImgTag();
		tag.setSrc("/images/logo.svg");
		tag.setCssClass("logo");
		tag.setCssStyle("border:0");
		// src, cssClass and cssStyle become the src, class and style attributes of one self-closed
		// img.
		assertEquals("<img src=\"/images/logo.svg\" class=\"logo\" style=\"border:0\"/>", render(new Object(), tag));
	}
}
