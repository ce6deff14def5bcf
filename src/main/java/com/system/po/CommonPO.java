package com.system.po;

import com.system.tool.CommonUtils;
import com.system.tool.json.JsonTransUtils;

import java.util.Map;

import org.apache.commons.lang.math.NumberUtils;

/**
 * 通用实体类，提供一些通用方法
 * 
 */
public class CommonPO {

    /**
     * 通过实体字段名称获取布尔型值
     * 
     * @param _col
     * @param _map
     * @return
     */
    protected boolean getBoolenValue(String _col, Map<String, Object> _map) {
        return getIntValue(_col, _map) != 0;
    }

    /**
     * 通过实体字段名称获取整型值
     * 
     * @param _col
     * @param _map
     * @return
     */
    protected int getIntValue(String _col, Map<String, Object> _map) {
        String ret = getStrValue(_col, _map);
        // Empty, null or signed text such as "-5" is not numeric here and gives 0.
        return NumberUtils.isDigits(ret) ? Integer.parseInt(ret) : 0;
    }

    /**
     * 通过实体字段名称获取长整型值
     * 
     * @param _col
     * @param _map
     * @return
     */
    protected long getLongValue(String _col, Map<String, Object> _map) {
        String ret = getStrValue(_col, _map);
        // Same rule as getIntValue, parsed as a long.
        return NumberUtils.isDigits(ret) ? Long.parseLong(ret) : 0;
    }

    /**
     * 通过实体字段名称获取字符串值
     * 
     * @param _col
     * @param _map
     * @return
     */
    protected String getStrValue(String _col, Map<String, Object> _map) {
        return CommonUtils.dualObjectToString(_map.get(_col));
    }

    /**
     * 获取当前时间字符串
     * 
     * @return
     */
    protected String getNowTime() {
        return CommonUtils.getNowFormatDate();
    }

    /**
     * 获取当前日期
     * 
     * @return
     */
    protected String getNowDate() {
        // Keeps the text before the first space of the formatted time.
        return getNowTime().split(" ")[0];
    }

    @Override
    public String toString() {
        // A null result prints as "null".
        return String.valueOf(JsonTransUtils.toJSON(this));
    }

}
