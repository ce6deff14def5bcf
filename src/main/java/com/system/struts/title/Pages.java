/*
 * Renders a paging bar as raw HTML for a Struts UI tag. On each call, start reads the current
 * page, page count, page size, query parameter list and row count from the value stack through
 * getParam. It combines them with the tag attributes set through the setters and writes one span
 * to the writer. Every link is built on a base URL whose query string is replaced by the page size
 * and parameter list. escapeHtml prepares values for HTML attributes and escapeJs prepares them
 * for script strings. When a required value is missing, only an empty string is written.
 */
package com.system.struts.title;

import com.opensymphony.xwork2.util.ValueStack;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.components.UIBean;

/**  
 * 类说明   自定义标签 显示分页
 */
public class Pages extends UIBean {
     /**
      * Template name handed to Struts by getDefaultTemplate.
      */
     public final static String TEMPLATE = "pages"; 
     /**
      * These values and totalRowCount_splitPage are overwritten from the value stack on every
      * start. They have no setters, so tag attributes cannot supply them.
      */
     private String curPage_splitPage;
     private String maxPage_splitPage;
     /**
      * Target URL set as a tag attribute. getFullURL drops any query string after '?' before the
      * paging parameters are appended.
      */
     private String url_splitPage;    
     private String num_splitPage;
     private String paramList_splitPage;
     private String styleClass;
     /**
      * null, empty or "text" selects first/previous/next/last links, and "number" selects numbered
      * links in groups of ten. Any other value renders neither, leaving only the counts and the
      * optional controls.
      */
     private String showType;
     /**
      * For both changeNum and isGoTo, only the exact string "true" adds the extra control.
      */
     private String changeNum;
     private String totalRowCount_splitPage;
     private String isGoTo;
		public String getIsGoTo() {
		return isGoTo;
	}
	public void setIsGoTo(String isGoTo) {
		this.isGoTo = isGoTo;
	}
	public String getShowType() {
		return showType;
	}
	public void setShowType(String showType) {
		this.showType = showType;
	}
	public String getChangeNum() {
		return changeNum;
	}
	public void setChangeNum(String changeNum) {
		this.changeNum = changeNum;
	}
	public String getStyleClass() {
		return styleClass;
	}
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}
	public String getUrl_splitPage() {
		return url_splitPage;
	}
	public void setUrl_splitPage(String url_splitPage) {
		this.url_splitPage = url_splitPage;
	}
	public Pages(ValueStack stack,HttpServletRequest request,HttpServletResponse response) {
        super(stack, request, response);
    }
    public boolean start(Writer _writer) {
        // The parent's return value is passed back unchanged; the HTML below is written in
        // addition to whatever the parent does.
        boolean result = super.start(_writer);
        try {
            StringBuilder html = new StringBuilder();
            boolean isValid = true;
            // totalRowCount_splitPage is optional. The other four values and url_splitPage are all
            // required before anything is rendered.
            curPage_splitPage = getParam("%{curPage_splitPage}");  //当前页
            maxPage_splitPage = getParam("%{maxPage_splitPage}");   //总页数
            num_splitPage = getParam("%{num_splitPage}");  //每页显示
            paramList_splitPage = getParam("%{paramList_splitPage}"); //查询参数：包含所有查询条件
            totalRowCount_splitPage = getParam("%{totalRowCount_splitPage}");//总条数
            if (curPage_splitPage == null || maxPage_splitPage == null || num_splitPage == null
                    || paramList_splitPage == null  || url_splitPage==null) {
                isValid = false;
            }
            // For url "list.action?a=1", size 20 and parameter list "x", this gives
            // "list.action?num_splitPage=20&paramList_splitPage=x".
            String baseUrl = getFullURL(url_splitPage) + "?num_splitPage=" + num_splitPage
                    + "&paramList_splitPage=" + paramList_splitPage;
            // tempUrl is the HTML-escaped form used inside href attributes. baseUrl stays raw so
            // the go-to script can JavaScript-escape it instead.
            String tempUrl = escapeHtml(baseUrl);

            if (isValid) {
                // Reached only with all required values present. curPage_splitPage must be a
                // decimal integer here, because only IOException is caught below.
                Integer curPageInt = Integer.valueOf(curPage_splitPage);
                html.append("<span ");

                // Without styleClass the span gets no class attribute.
                if (styleClass != null) {
                    html.append(" class='" + styleClass + "'>");
                } else {
                    html.append(">");
                }
                /**  如:[第 1 页] [共 11 页 110 行]*/               
                html.append("[第 "+curPage_splitPage+" 页]");
                // The row count is left out when it is null or "0", so 11 pages with a count of
                // "0" render "[共 11 页]".
                html.append(" [共 "+escapeHtml(maxPage_splitPage)+" 页 "+(totalRowCount_splitPage == null || "0".equals(totalRowCount_splitPage)?"]":escapeHtml(totalRowCount_splitPage)+" 行]"));
                if (showType == null || "".equals(showType) || "text".equals(showType)) {
                	// A page count of "0" still offers first and last links; the last link then
                	// points to page 0.
                	if ("0".equals(maxPage_splitPage)) {
                		html.append("<a href='");
                		html.append(tempUrl);
                		html.append("&curPage_splitPage=" + 1 + "&maxPage_splitPage=" + maxPage_splitPage);
                		html.append("'>[首页]</a> <a href='");
                		html.append(tempUrl);
                		html.append("&curPage_splitPage=" + maxPage_splitPage + "&maxPage_splitPage=" + maxPage_splitPage);
                   	    html.append("'>[末页]</a>");
                	}else if (curPage_splitPage.equals(maxPage_splitPage)) {
                    	if (!"1".equals(maxPage_splitPage)) {
                    		html.append("<a href='");
                    		html.append(tempUrl);
                    		html.append("&curPage_splitPage=" + 1 + "&maxPage_splitPage=" + maxPage_splitPage);
                    		html.append("'>[首页]</a> <a href='");
                    		html.append(tempUrl);
                    		html.append("&curPage_splitPage=" + (curPageInt - 1) + "&maxPage_splitPage=" + maxPage_splitPage);
                    		html.append("'>[上一页]</a> <a href='");
                    		html.append(tempUrl);
                    		html.append("&curPage_splitPage=" + maxPage_splitPage + "&maxPage_splitPage=" + maxPage_splitPage);
                    		html.append("'>[末页]</a>");
                    	}
                    }else if ("1".equals(curPage_splitPage)) {
                    	html.append("<a href='");
                    	html.append(tempUrl);
                    	html.append("&curPage_splitPage=" + 1 + "&maxPage_splitPage=" + escapeHtml(maxPage_splitPage));
                    	html.append("'>[首页]</a> <a href='");
                    	html.append(tempUrl);
                    	html.append("&curPage_splitPage=" + (curPageInt + 1) + "&maxPage_splitPage=" + escapeHtml(maxPage_splitPage));
                    	html.append("'>[下一页]</a> <a href='");
                    	html.append(tempUrl);                            
                    	html.append("&curPage_splitPage=" + escapeHtml(maxPage_splitPage) + "&maxPage_splitPage=" + escapeHtml(maxPage_splitPage));
                    	html.append("'>[末页]</a>");
                    } else {
                        // A middle page gets all four links, with previous and next one step to
                        // either side; page 4 of 9 gives 1, 3, 5 and 9.
                        html.append("<a href='");
                        html.append(tempUrl);
                        html.append("&curPage_splitPage=" + 1 + "&maxPage_splitPage=" + escapeHtml(maxPage_splitPage));
                        html.append("'>[首页]</a> <a href='");
                        html.append(tempUrl);                        
                        html.append("&curPage_splitPage=" + (curPageInt - 1) + "&maxPage_splitPage=" + escapeHtml(maxPage_splitPage));
                        html.append("'>[上一页]</a> <a href='");
                        html.append(tempUrl);
                        html.append("&curPage_splitPage=" + (curPageInt + 1) + "&maxPage_splitPage=" + escapeHtml(maxPage_splitPage));
                        html.append("'>[下一页]</a> <a href='");
                        html.append(tempUrl);                        
                        html.append("&curPage_splitPage=" + escapeHtml(maxPage_splitPage) + "&maxPage_splitPage=" + escapeHtml(maxPage_splitPage));
                        html.append("'>[末页]</a>");
                    }
                }else if ("number".equals(showType)) {
                		
						// Parsed only in number mode, so maxPage_splitPage must also be an integer
						// here.
						Integer totalInt = Integer.valueOf(maxPage_splitPage);
						/**  如:[ <a href=''>10</a> <strong>11</strong> <a href=''>12</a>  <a href=''>-</a>  <a href=''>--</a> ]*/
						html.append("[ ");
						// A single page is shown as a bold 1 without a link.
						if (totalInt == 1) {							
							html.append("<strong>1</strong> ");
						}else {
							
							// Pages are grouped in tens: group is the number of groups and cgroup
							// is the current one. For 25 pages on page 13, group is 3 and cgroup
							// is 2. With 0 pages, (0-1)/10 truncates to 0, so group is 1, the loop
							// adds nothing and the bar is just "[ ]".
							int group = ((totalInt - 1) / 10) + 1;
							int cgroup = (curPageInt - 1) / 10 + 1;
							// Outside the first group, -- jumps to the first page of the previous
							// group and - goes to the previous page; page 13 gives 1 and 12.
							if (cgroup > 1) {
								html.append("<a href='");
								html.append(tempUrl);
								html.append("&curPage_splitPage=" + ((cgroup - 2) * 10 + 1) +"&maxPage_splitPage="+ maxPage_splitPage);
								html.append("'>--</a> ");
								
								html.append("<a href='");
								html.append(tempUrl);
								html.append("&curPage_splitPage=" + (curPageInt - 1) +"&maxPage_splitPage="+ maxPage_splitPage);
								html.append("'>-</a> ");
							}
							// Lists only the current group and stops at the last page: page 13 of
							// 25 lists 11 to 20, and page 23 lists 21 to 25. The current page
							// keeps its link but is wrapped in strong.
							for (int i = (cgroup - 1) * 10 + 1; i <= totalInt && i <= cgroup * 10; i++) {
								if (curPageInt == i) {
									html.append("<strong>");
								}
								html.append("<a href='");
								html.append(tempUrl);
								html.append("&curPage_splitPage=" + i +"&maxPage_splitPage="+ maxPage_splitPage);
								html.append("'>" + i + "</a> ");
								if (curPageInt == i) {
									html.append("</strong>");
								}
							}
							// Before the last group, - goes to the next page and -- to page
							// cgroup*10+10, capped at the total; page 13 of 25 gives 14 and
							// min(30, 25) = 25.
							if (group > 1 && cgroup != group) {
								html.append("<a href='");
								html.append(tempUrl);
								html.append("&curPage_splitPage=" + (curPageInt + 1) +"&maxPage_splitPage="+ maxPage_splitPage);
								html.append("'>-</a> ");
								
								html.append("<a href='");
								html.append(tempUrl);
								html.append("&curPage_splitPage=" + (cgroup * 10 + 10 > totalInt ? totalInt : cgroup * 10 + 10) +"&maxPage_splitPage="+ maxPage_splitPage);
								html.append("'>--</a> ");
							}
						}
						html.append("]");
					}
                    // The script call is JavaScript-escaped first and then HTML-escaped as a
                    // whole, because the browser decodes the onclick attribute before running the
                    // script. The third argument is whatever the user types into
                    // pageIndex_splitPage, read through document.all.
                    if (isGoTo != null && "true".equals(isGoTo)) {
                        String gotoPage = "gotoPageIndex('" + escapeJs(baseUrl) + "','" + escapeJs(maxPage_splitPage)
                                + "',document.all.pageIndex_splitPage.value)";
                        // The box starts out holding the current page number.
                        html.append("&nbsp;<input type='text' name='pageIndex_splitPage' value='" + curPageInt
                                + "' " + "style='width:30px'>");
                        html.append("<a href='#' onclick=\"" + escapeHtml(gotoPage) + "\">跳转</a>");
                    }
                    if (changeNum != null && "true".equals(changeNum)) {
                        // Unlike baseUrl, this URL carries only the parameter list and no
                        // num_splitPage.
                        String tempUrl1 = getFullURL(url_splitPage) + "?paramList_splitPage=" + paramList_splitPage;
                        String num[] = { "10", "20", "30", "50"};
                        String changePageNum = "changeNumSplit('" + escapeJs(tempUrl1) + "','"+escapeJs(maxPage_splitPage)+"')";
                        html.append("&nbsp;每页显示" + "<select name='num_splitPage_select' " + "onchange=\""
                                + escapeHtml(changePageNum) + "\">");
                        // num_splitPage is compared as a string, so a size such as "15" leaves no
                        // option marked selected.
                        for (int i = 0; i < num.length; i++) {
                            if (num_splitPage.equals(num[i])) {
                                html.append("<option value='" + num[i] + "' selected>" + num[i] + "</option>");
                            } else {
                                html.append("<option value='" + num[i] + "'>" + num[i] + "</option>");
                            }
                        }
                        html.append("</select>行");
                    }
                

                html.append("</span>");
            }
            // Also runs when values were missing, and then writes an empty string.
            _writer.write(html.toString());
        } catch (IOException ex) {
            // A write failure is only printed, and start still returns the parent's result.
            ex.printStackTrace();
        }
        return result;
    }

    /**
     * Accepts only the %{name} form: the wrapper is stripped and name is looked up on the value
     * stack, e.g. "%{maxPage_splitPage}" looks up maxPage_splitPage. Any other form, or a missing
     * or null value, yields null. A found value is turned into text with toString.
     */
    private String getParam(String param) {
        if (param.startsWith("%{") && param.endsWith("}")) {
            param = param.substring(2, param.length() - 1);
            Object obj = getStack().findValue(param);
            if (obj == null) {
                return null;
            } else {
                return obj.toString();
            }
        } else {
            return null;
        }
    }

    /**
     * null becomes an empty string, and &, <, >, double and single quotes become entities, so
     * "a<b" becomes "a&lt;b". Single quotes matter because the attributes built above are quoted
     * with '.
     */
    private static String escapeHtml(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    private static String escapeJs(String value) {
        if (value == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\u003c"); break;
                case '>': sb.append("\\u003e"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Cuts the URL at the first '?', so "list.action?a=1" gives "list.action". A '?' at index 0 is
     * kept, since only indexOf > 0 cuts, and null passes through.
     */
    private String getFullURL(String url) {
        String value = url;
        if (value != null && value.indexOf("?") > 0) {
            value = value.substring(0, value.indexOf("?"));
        }
        return value;
    }

    /**
     * Returns TEMPLATE as this component's template name.
     */
    protected String getDefaultTemplate() {
        return TEMPLATE;
    }

    @Override
    public void evaluateExtraParams() {
        super.evaluateExtraParams();       
    }
}
