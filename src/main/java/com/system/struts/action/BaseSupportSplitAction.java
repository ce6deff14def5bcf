/*
 * Base for Struts 2 paged actions built on SplitPageAction, holding the injected raw session map,
 * request and response. getUser returns the "curUser" session entry, or redirects to the login URL
 * and throws when that entry is missing. Unlike the JSON base, it neither logs that failure nor
 * adds "ipaddr" to the session.
 */
package com.system.struts.action;

import com.system.struts.filter.sessionValidateFilter;
import com.system.struts.title.SplitPageAction;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.interceptor.ServletRequestAware;
import org.apache.struts2.interceptor.ServletResponseAware;
import org.apache.struts2.interceptor.SessionAware;

/**
 * 基础支持类（含分页）
 * 
 */
public class BaseSupportSplitAction extends SplitPageAction implements
        SessionAware, ServletRequestAware, ServletResponseAware {

    private static final long serialVersionUID = 2560923258564000295L;

    /*----------各大对象-------------*/

    /**
     * session对象
     */
    protected Map session;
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

    public BaseSupportSplitAction() {
    }

    /**
     * 获得本地化文字
     * 
     * @return
     */
    public String getLocalName() {
        // Built from the request locale, for example "zh_CN"; the localName field is not read.
        return request.getLocale().toString();
    }

    @Override
    public void setSession(Map _session) {
        // The map is kept as given, with no ipaddr entry added.
        this.session = _session;
    }

    /**
     * 获取当前登录用户，如无法获取则跳转到登录页面
     * 
     * @return
     */
    protected Object getUser() throws Exception {
        Object ur = this.session.get("curUser");
        if (ur == null) {
            // The redirect goes out before the throw, so the client is sent to login while the
            // exception stops the action.
            response.sendRedirect(sessionValidateFilter.getLoginUrl());
            throw new Exception("无法从session获取用户信息，可能是session已经失效或者没有登录");
        }
        return ur;
    }

    /**
     * 获得访客ip地址
     * 
     * @return
     */
    public String getIpAddr() {
        // Reads the live request address and ignores any value given to setIpAddr.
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

}
