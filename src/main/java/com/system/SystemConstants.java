package com.system;

import java.io.File;
import java.net.URI;
import java.util.Properties;

/**
 * System related constants
 * 
 * 
 */
public class SystemConstants implements DateFormatConstants {
	/**
	 * Resolved once when the class loads. The URL is turned into a file path, so escapes such as
	 * %20 are decoded.
	 */
	public static final String CLASS_PATH = new File(URI.create(SystemConstants.class.getResource(
			"/").toString())).getPath();

	// default file decode/code method
	public static final String DEFAULT_CODE_METHOD = "ISO-8859-1";
	public static final String DEFAULT_DECODE_METHOD = "UTF-8";

	// ldap server
	public static final String LDAP_URL = "ldap://ldap.corp.example/";
	public static final String BASEDN = "o=ExampleOrg";

	public static final String PATH_SPLIT = File.separator;

	public static final String HTML_BR = "<br/>";

	public static final String STRING_COLON = ":";
	
	/**
	 * Page size for callers that give none.
	 */
	public static final int DEFAULT_ROWS_PERPAGE = 10;

	/*
	 * system property object, loaded at context start
	 */
	public static Properties SystemProperty = null;

}
