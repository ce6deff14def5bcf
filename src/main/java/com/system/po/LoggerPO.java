/*
 * Carries one operation-log record: user, time, client address, action, module, function, details
 * and outcome. The map constructor fills a record from a row keyed by sc_log column names, with
 * upi feeding username. The five-argument constructor builds a new record. It stamps the current
 * time and takes the user and address from the Struts session when an action context exists. The
 * batch insert reads the getters in sc_log column order.
 */
package com.system.po;

import com.opensymphony.xwork2.ActionContext;
import com.system.tool.CommonUtils;

import java.util.Map;

/**
 * 运行日志实体
 * 
 */
public class LoggerPO {
    /**
     * ID
     */
    private int id;
    /**
     * 用户账号
     */
    private String username;
    /**
     * 时间
     */
    private String optime;
    /**
     * ip地址
     */
    private String ipaddr;
    /**
     * 动作
     */
    private String operate;
    /**
     * 模块名称
     */
    private String modulename;
    /**
     * 功能名称
     */
    private String functionname;
    /**
     * 细节表述
     */
    private String details;
    /**
     * 结果
     */
    private String opresult;

    public LoggerPO() {
    }

    public LoggerPO(Map<String, Object> _rs) {
        // A null or empty row leaves id at 0 and every text field null.
        if (_rs == null || _rs.isEmpty()) {
            return;
        }
        // A row without "id" turns into the text "null" here, which makes parseInt throw
        // NumberFormatException.
        this.id = Integer.parseInt(String.valueOf(_rs.get("id")));
        this.username = CommonUtils.dualObjectToString(_rs.get("upi"));
        this.optime = CommonUtils.dualObjectToString(_rs.get("optime"));
        this.ipaddr = CommonUtils.dualObjectToString(_rs.get("ipaddr"));
        this.operate = CommonUtils.dualObjectToString(_rs.get("operate"));
        this.modulename = CommonUtils.dualObjectToString(_rs.get("modulename"));
        this.functionname = CommonUtils.dualObjectToString(_rs
                .get("functionname"));
        this.details = CommonUtils.dualObjectToString(_rs.get("details"));
        this.opresult = CommonUtils.dualObjectToString(_rs.get("opresult"));
    }

    public LoggerPO(String _operate, String _modulename, String _functionname,
            String _details, boolean _opresult) {
        this.operate = _operate;
        this.modulename = _modulename;
        this.functionname = _functionname;
        this.details = _details;
        // The boolean outcome is stored as the text "success" or "fail".
        this.opresult = _opresult ? "success" : "fail";
        // optime is still null at this point, so getOptime returns the current formatted time, and
        // the timestamp is fixed at construction.
        this.optime = this.getOptime();

        ActionContext context = ActionContext.getContext();
        // Outside a Struts action context, for example on a background thread, the user becomes
        // "none" and the address empty.
        if (context == null) {
            this.username = "none";
            this.ipaddr = "";
        } else {
            Map<String, Object> session = context.getSession();
            // A missing session entry becomes the text "null". The ipaddr entry is the one the
            // JSON action base puts into the session.
            this.username = String.valueOf(session.get("username"));
            this.ipaddr = String.valueOf(session.get("ipaddr"));
        }

    }

    public String getUsername() {
        return username;
    }

    public String getIpaddr() {
        return ipaddr;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * While optime is unset, each call returns a fresh current time, so two calls can differ.
     */
    public String getOptime() {
        if (optime == null) {
            return CommonUtils.getNowFormatDate();
        }
        return optime;
    }

    public void setOptime(String optime) {
        this.optime = optime;
    }

    public String getModulename() {
        return modulename;
    }

    public void setModulename(String modulename) {
        this.modulename = modulename;
    }

    public String getFunctionname() {
        return functionname;
    }

    public void setFunctionname(String functionname) {
        this.functionname = functionname;
    }

    public String getOpresult() {
        return opresult;
    }

    public void setOpresult(String opresult) {
        this.opresult = opresult;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setIpaddr(String ipaddr) {
        this.ipaddr = ipaddr;
    }

    @Override
    public String toString() {
        // username is labelled upi to match its column name.
        return "[id:]" + id + " [upi:]" + username + " [time:]" + optime
                + " [ipaddr:]" + ipaddr + " [type:]" + operate + " [module:]"
                + modulename + " [function:]" + functionname + " [message:]"
                + details + " [result:]" + opresult;
    }

}
