/*
 * Exposes fastjson's inherited static JSON methods under this project-local class name.
 */
package com.system.tool.json;

import com.alibaba.fastjson.JSON;

@SuppressWarnings("deprecation")
public class JsonTransUtils extends JSON {
}
