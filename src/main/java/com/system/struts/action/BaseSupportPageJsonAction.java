/*
 * Base for Struts 2 actions that answer with JSON. Struts hands in the session, request and
 * response through the Aware setters. Subclasses build {"result":…,"message":…} strings from
 * localized texts with warpResultJson and read the jqGrid paging parameters as ints with defaults.
 * setSession stores the client address in the session as "ipaddr" for log records, and it reads
 * the request to do so. checkSession puts a not-logged-in reply in ajax instead of redirecting,
 * while getUser redirects and throws.
 */
package com.system.struts.action;

import com.opensymphony.xwork2.ActionSupport;
import com.system.ResultStateConstants;
import com.system.SystemConstants;
import com.system.po.ErrorCodePO;
import com.system.struts.filter.sessionValidateFilter;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.math.NumberUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.interceptor.SessionAware;

/**
 * 基础支持类（含分页和Json返回结果）
 * 
 */
public class BaseSupportPageJsonAction extends ActionSupport implements
        SessionAware, ServletRequestAware, ServletResponseAware {
    private static final long serialVersionUID = 457675686514334554L;

    private static final Logger LOGGER = LogManager
            .getLogger(BaseSupportPageJsonAction.class);

    /*----------各大对象-------------*/

    /**
     * session对象
     */
    protected Map<String, Object> session;
    /**
     * 请求对象
     */
    protected HttpServletRequest request;
    /**
     * 响应对象
     */
    protected HttpServletResponse response;

    /*-----------请求参数-------------*/

    /**
     * 请求ip地址
     */
    protected String ipAddr;
    /**
     * 本地化名称
     */
    protected String localName;

    /*---------Jqgrid分页请求参数-----------*/

    /**
     * 查询页数
     */
    protected String page;
    /**
     * 每页条数
     */
    protected String rows;

    /*---------Jqgrid分页响应参数-----------*/

    protected String ajax;

    public BaseSupportPageJsonAction() {
    }

    /**
     * 获得本地化文字
     * 
     * @return
     */
    public String getLocalName() {
        // Derived from the request locale each time, for example "zh_CN"; the localName field is
        // not read.
        return request.getLocale().toString();
    }

    /**
     * 封装返回为标准json格式
     * 
     * @param _result
     * @param _formartMsg
     * @return
     */
    protected String warpResultJson(int _result, String _formartMsg) {
        // The message is the localized text for _formartMsg; for example, result 1 gives
        // {"result":1,"message":"<text>"}.
        String ret = "{\"result\":" + _result + ",\"message\":\""
                + this.getText(_formartMsg) + "\"}";
        return ret;
    }

    /**
     * 封装返回为标准json格式
     * 
     * @param _result
     * @param _formartMsg
     * @param _list
     * @return
     */
    protected String warpResultJson(int _result, String _formartMsg,
            List<?> _list) {
        // _list supplies the arguments that fill the placeholders in the looked-up message.
        String ret = "{\"result\":" + _result + ",\"message\":\""
                + this.getText(_formartMsg, _list) + "\"}";
        return ret;
    }

    /**
     * 封装返回为标准json格式
     * 
     * @param _result
     * @param _formartMsg
     * @param _list
     * @return
     */
    protected String warpResultJson(boolean _result, String _formartMsg,
            List<?> _list) {
        // A boolean result is written unquoted, giving JSON true or false.
        String ret = "{\"result\":" + _result + ",\"message\":\""
                + this.getText(_formartMsg, _list) + "\"}";
        return ret;
    }

    /**
     * 封装返回为标准json格式
     * 
     * @param _result
     * @param _formartMsg
     * @return
     */
    protected String warpResultJson(boolean _result, String _formartMsg) {
        String ret = "{\"result\":" + _result + ",\"message\":\""
                + this.getText(_formartMsg) + "\"}";
        return ret;
    }

    @Override
    public void setSession(Map<String, Object> _session) {
        this.session = _session;
        // getIpAddr reads request, so setServletRequest must have run before this call or it fails
        // with a NullPointerException.
        this.session.put("ipaddr", this.getIpAddr());
    }

    public String getUserName() {
        // A missing username comes back as the text "null", not as null.
        return String.valueOf(this.session.get("username"));
    }

    /**
     * 获取当前登录用户，如无法获取则打印错误日志信息并且跳转到登录页面
     * 
     * @return
     */
    protected Object getUser() throws Exception {
        Object ur = this.session.get("curUser");
        if (ur == null) {
            // The redirect is sent first, and the exception then stops the calling action from
            // going on without a user.
            response.sendRedirect(sessionValidateFilter.getLoginUrl());
            LOGGER.error("无法从session获取用户信息，可能是session已经失效或者没有登录");
            throw new Exception("无法从session获取用户信息，可能是session已经失效或者没有登录");
        }
        return ur;
    }

    /**
     * 校验session
     * 
     * @return
     */
    protected boolean checkSession() {
        Object ur = this.session.get("curUser");
        if (ur == null) {
            // The HTML for error 200200.1 is passed as the message key, so it goes through getText
            // once more inside warpResultJson.
            this.ajax = this.warpResultJson(ResultStateConstants.USRE_NOT_LOGIN,
                    new ErrorCodePO("200200.1").getErrorCodeHtml(this));
            return false;
        }
        return true;
    }

    /**
     * 获得访客ip地址
     * 
     * @return
     */
    public String getIpAddr() {
        // Always the live request address; setIpAddr only fills the ipAddr field, which this
        // getter ignores.
        return request.getRemoteAddr();
    }

    public void setIpAddr(String _ipAddr) {
        this.ipAddr = _ipAddr;
    }

    @Override
    public void setServletRequest(HttpServletRequest _request) {
        this.request = _request;
    }

    @Override
    public void setServletResponse(HttpServletResponse _response) {
        this.response = _response;
    }

    /**
     * 获取页数
     * 
     * @return
     */
    public int getPage() {
        // Non-numeric, empty or missing input gives page 1, e.g. "abc" or "-2".
        return NumberUtils.isDigits(page) ? Integer.parseInt(page) : 1;
    }

    public void setPage(String _page) {
        this.page = _page;
    }

    /**
     * 获取每页条数
     * 
     * @return
     */
    public int getRows() {
        // Non-numeric, empty or missing input gives 10 rows per page.
        return NumberUtils.isDigits(rows) ? Integer.parseInt(rows) : SystemConstants.DEFAULT_ROWS_PERPAGE;
    }

    public void setRows(String _rows) {
        this.rows = _rows;
    }

    /**
     * Holds the reply text that checkSession fills when no user is in the session.
     */
    public String getAjax() {
        return ajax;
    }

    public void setAjax(String ajax) {
        this.ajax = ajax;
    }

}
