/*
 * Holds an error code and optional message arguments, and renders them as HTML lines through the
 * calling action's resource texts. getErrorCodeHtml reads fixed label keys, and keys built from
 * the code with ".name", ".descr" and ".solution" appended. When arguments were given, it passes
 * them to the descr and solution lookups to fill placeholders. The name, descr and solution fields
 * have setters, but getErrorCodeHtml does not read them.
 */
package com.system.po;

import com.opensymphony.xwork2.ActionSupport;

import java.util.ArrayList;
import java.util.List;

/**
 * 错误代码实体
 * 
 */
public class ErrorCodePO {

    /**
     * 错误代码
     */
    private String errorCode = null;
    /**
     * 错误代码_名称
     */
    private String errorCodeName;

    /**
     * 错误代码_详情
     */
    private String errorCodeDescr;

    /**
     * 错误代码_解决方案
     */
    private String errorCodeSolution;

    /**
     * Stays null unless the varargs constructor ran; getErrorCodeHtml checks it to pick the lookup
     * form.
     */
    private List<Object> argList = null;

    private final static String LABEL_START = "";
    private final static String LABEL_END = "";

    public ErrorCodePO() {
    }

    /**
     * 构造方法
     * 
     * @param _errorCode
     */
    public ErrorCodePO(String _errorCode) {
        errorCode = _errorCode;
    }

    /**
     * 构造方法
     * 
     * @param _errorCode
     */
    public ErrorCodePO(String _errorCode, Object... _arg) {
        // Each vararg is copied in order, so later arguments fill later placeholders.
        errorCode = _errorCode;
        argList = new ArrayList<Object>();
        for (Object o : _arg) {
            argList.add(o);
        }
        _arg = null;
    }

    /**
     * <p>
     * 输出错误信息代码（Html格式）
     * </p>
     * <p>
     * 错误代码为：xxxx
     * </p>
     * <p>
     * 错误的名称为：xxxxx
     * </p>
     * <p>
     * 错误的详细信息为：xxxx
     * </p>
     * <p>
     * 解决方案为：xxxxx
     * </p>
     * 
     * @return
     */
    public String getErrorCodeHtml(ActionSupport _action) {
        // Produces four label:value lines, each ended by <br/>; for code "200200.1" the name line
        // reads key "200200.1.name".
        String ret = _action.getText("errorcode") + ":" + errorCode + "<br/>";
        ret += _action.getText("errorcode.name") + ":"
                + _action.getText(errorCode + ".name") + "<br/>";
        // For example, new ErrorCodePO("200200.1", "bob") looks up "200200.1.descr" with the
        // argument list [bob], while an empty argument list takes the plain lookups below.
        if (argList != null && !argList.isEmpty()) {
            ret += _action.getText("errorCode.descr") + ":"
                    + _action.getText(errorCode + ".descr", argList) + "<br/>";
            ret += _action.getText("errorCode.solution") + ":"
                    + _action.getText(errorCode + ".solution", argList)
                    + "<br/>";
        } else {
            ret += _action.getText("errorCode.descr") + ":"
                    + _action.getText(errorCode + ".descr") + "<br/>";
            ret += _action.getText("errorCode.solution") + ":"
                    + _action.getText(errorCode + ".solution") + "<br/>";
        }

        return ret;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorCodeName() {
        return errorCodeName;
    }

    public void setErrorCodeName(String errorCodeName) {
        this.errorCodeName = errorCodeName;
    }

    public String getErrorCodeDescr() {
        return errorCodeDescr;
    }

    public void setErrorCodeDescr(String errorCodeDescr) {
        this.errorCodeDescr = errorCodeDescr;
    }

    public String getErrorCodeSolution() {
        return errorCodeSolution;
    }

    public void setErrorCodeSolution(String errorCodeSolution) {
        this.errorCodeSolution = errorCodeSolution;
    }
}
