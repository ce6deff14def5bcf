package com.system.tool;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;
import com.system.SystemConstants;
import com.system.po.ImageCompressPO;
import com.system.tool.encrypt.EncryptUtils;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.imageio.ImageIO;

import org.apache.commons.lang.StringUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * 公共工具类
 * @类 名    CommonUtils
 * @Other    无
 *
 */
@SuppressWarnings("restriction")
public class CommonUtils {
	
	private static final Logger LOGGER = LogManager.getLogger(CommonUtils.class);
	
	private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	/**
	 * 对object进行处理，如果object为null或者空字符串变成"",否者直接返回其String对象
	 * @param	Object o
	 * @return 	String
	 */
	public static String dualObjectToString(Object o){
		if (o==null) {
			return "";
		}
		// For a non-null object this is its toString, so only an empty toString maps to "".
		return StringUtils.isEmpty(String.valueOf(o))?"":String.valueOf(o);
	}
	
	/**
	 * 公用字符串转化工具，当然传入的字符串是ISO-8859-1编码类型
	 * 将ISO-8859-1编码类型转化为utf-8编码
	 * @param String str
	 * @return String
	 */
	public String stringDecode(String str) throws UnsupportedEncodingException
	{
		// A null charset selects UTF-8 in the two-argument overload.
		return stringDecode(str,null);
	}
	
	/**
	 * 公用字符串转化工具，当然传入的字符串是ISO-8859-1编码类型
	 * 将ISO-8859-1编码类型转化为decode指定的编码，未指定时为utf-8编码
	 * @param String str,需要处理的字符串
	 * @param decode	得到类型
	 * @return String
	 */
	public String stringDecode(String str,String decode) throws UnsupportedEncodingException
	{
		// A null or blank charset falls back to UTF-8.
		if(decode==null||"".equals(decode.trim())){
			decode = "UTF-8";
		}
		// ISO-8859-1 maps each char back to one byte, so the original bytes are recovered and then
		// read in the target charset. For example, UTF-8 "é" read as ISO-8859-1 appears as "Ã©",
		// and this call turns it back into "é". A null str throws NullPointerException.
		String decodeStr = new String(str.getBytes("ISO-8859-1"),decode);
		LOGGER.debug(new StringBuilder("source str:").append(str).append(" decode str:").append(decodeStr).toString());
		return decodeStr;
	}
	
	/**
	 * 读取路径为filename的文件
	 * 并读其内容，封装成properties对象，并对值进行编码变换
	 * @param 	String filename
	 * @return 	Properties
	 * @throws IOException
	 */
	public Properties readProperties(String filename) throws IOException {
		LOGGER.debug(new StringBuilder("begin read properties:").append(filename).toString());
		Properties properties = new Properties();
		InputStream inputStream = null;
		try {
			inputStream = new FileInputStream(filename);
			// Properties.load(InputStream) reads ISO-8859-1, which is why every value is
			// re-decoded afterwards.
			properties.load(inputStream);
		} catch (IOException e) {
			// Wrapping keeps the original exception as the cause.
			throw new IOException(e);
		} finally {
			if (inputStream != null) {
				inputStream.close();
			}
			inputStream = null;
		}
		LOGGER.debug(new StringBuilder("end read properties:").append(filename)
				.append(",the total keys are: ").append(properties.size()).toString());
		LOGGER.debug(properties);
		// Only values are converted. Keys keep the form they were read in.
		return decodeProperties(properties);
	}
	
	/**
	 * 把properties中的值进行编码的变换
	 * @param 	Properties properties
	 * @return 	Properties
	 * @throws UnsupportedEncodingException 
	 */
	private Properties decodeProperties(Properties properties) throws UnsupportedEncodingException {
		if(properties==null){
			return null;
		}
		if (properties.isEmpty()) {
			return properties;
		}
		Enumeration<Object> e = properties.keys();
		while(e.hasMoreElements()){ 
			// This assumes every key and value is a String, as load produces.
			String key = (String) e.nextElement(); 
			// Only existing keys are overwritten, so the key set stays the same during
			// enumeration.
			properties.setProperty(key, stringDecode((String)properties.get(key)));
		}
		e = null;
		return properties;
	}
	
	/**
	 * @功能描述    压缩图片
	 * @param ImageCompressPO po
	 * @return boolean
	 */
	public boolean compressPic(ImageCompressPO po) throws IOException {
		// String.valueOf turns a null path into the text "null", so a missing folder name shows up
		// in the path rather than as a NullPointerException.
		String sourceImageFile = new StringBuilder(String.valueOf(po.getSourceFilePath())).append(File.separator).append(po.getSourceFileName()).toString();
		String targetImageFile = new StringBuilder(String.valueOf(po.getTargetFilePath())).append(File.separator).append(po.getTargetFileName()).toString();
		File file = new File(sourceImageFile);
		if(!file.exists()){
			throw new FileNotFoundException(new StringBuilder("the image file ").append(sourceImageFile).append(" is not exist,please check").toString());
		}
		Image img = ImageIO.read(file);
		// ImageIO.read returns null when no installed reader accepts the file, and getWidth gives
		// -1 while the width is still unknown; both are reported as non-image input.
		if (img == null || img.getWidth(null) == -1) {
			throw new IOException(new StringBuilder("the image file ").append(sourceImageFile).append(" can't read,please check whether is image type").toString());
		} else {
			int newWidth; int newHeight;
			// 判断是否是等比缩放
			if (po.isProportionZoom()) {
				// 为等比缩放计算输出的图片宽度及高度
				double rate1 = ((double) img.getWidth(null)) / (double) po.getImageWidth() + 0.1;
				double rate2 = ((double) img.getHeight(null)) / (double) po.getImageHight() + 0.1;
				// 根据缩放比率大的进行缩放控制
				double rate = rate1 > rate2 ? rate1 : rate2;
				// A very flat or tall source would truncate one side to 0 (1000x5 into 200x200), so
				// each side keeps at least 1 pixel.
				newWidth = Math.max(1, (int) (((double) img.getWidth(null)) / rate));
				newHeight = Math.max(1, (int) (((double) img.getHeight(null)) / rate));
			} else {
				// Without proportional zoom the image is stretched to exactly the requested size,
				// and the aspect ratio is not kept.
				newWidth = po.getImageWidth(); // 输出的图片宽度
				newHeight = po.getImageHight(); // 输出的图片高度
			}
			// 压缩图片
			BufferedImage tag = new BufferedImage(newWidth,newHeight,BufferedImage.TYPE_INT_RGB);
			tag.getGraphics().drawImage(
					img.getScaledInstance(newWidth, newHeight,
							Image.SCALE_SMOOTH), 0, 0, null);
			// An existing target file is overwritten, and the content is always JPEG whatever
			// extension the target name has.
			FileOutputStream out = new FileOutputStream(targetImageFile);
			try {
				// 以JPEG格式输出
				JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(out);
				encoder.encode(tag);
			} finally {
				out.close();
			}
		}
		// Failures are thrown, so a normal return is always true.
		return true;
	}
	
	/**
	 * @功能描述 将List集合转换成json的对象(主要用于easyui select插件,或者其他插件,如果非select也可以用此方法转换)
	 * 为了标准化，使用 text 和value
	 * @param list
	 * @param key
	 * @param value
	 * @return
	 */
	public static String transListMapToJsonForSelect(List<Map<String,Object>> list, String key, String value) {
		// The default field names are "text" and "value".
		return transListMapToJsonForSelect(list, key, value, "text", "value");
	}
	
	/**
	 * @功能描述 将List集合转换成json的对象(主要用于easyui select插件,或者其他插件,如果非select也可以用此方法转换)
	 * @param list
	 * @param key
	 * @param value
	 * @param keyTitle
	 * @param valueTitle
	 * @return
	 */
	public static String transListMapToJsonForSelect(List<Map<String,Object>> list, String key, String value, String keyTitle, String valueTitle) {
		String json = "";
		json+="[";
		for(Map<String,Object> m : list) {
			// A missing key gives the text "null". Every value is written as a JSON string. A null
			// list throws NullPointerException.
			json+="{\"" + keyTitle + "\":\"" + dualString(String.valueOf(m.get(key))) + "\",";
			json+="\"" + valueTitle + "\":\"" + dualString(String.valueOf(m.get(value))) + "\"},";
		}
		// This drops the trailing comma, and an empty list yields "[]".
		if (json.endsWith(",")) {
			json = json.substring(0, json.length()-1);
		}
		json+="]";
		return json;
	}
	
	/**
	 * @功能描述 将List集合转换成json的数组
	 * @param list
	 * @return
	 */
	public static String transListMapToJsonResultForArray(List<Map<String,Object>> list) {
		String json = "";
		json+="[";
		for(Map<String,Object> m : list) {
			json+="{";
			Iterator<String> it = m.keySet().iterator();
			while (it.hasNext()) {
				String name = String.valueOf(it.next());
				// Field order follows the map's iteration order.
				json+="\"" + name + "\":\"" + dualString(String.valueOf(m.get(name))) + "\",";
			}
			// An empty map yields "{}".
			if (json.endsWith(",")) {
				json = json.substring(0, json.length()-1);
			}
			json+="},";
		}
		if (json.endsWith(",")) {
			json = json.substring(0, json.length()-1);
		}
		json+="]";
		return json;
	}
	
	/**
	 * @功能描述 将List集合转换成json的数组
	 * @param list 
	 * @param maxNum 查询到数据总条数
	 * @return
	 */
	public static String transListMapToJsonResult(List<Map<String,Object>> list, int maxNum) {
		String json = "";
		if(list==null||list.isEmpty()) {
			// total comes from maxNum, not from the list size.
			json = "{\"total\":"+maxNum+",\"rows\":[]}";
			return json;
		}
		json = "{\"total\":"+maxNum+",\"rows\":[";
		for(Map<String,Object> m : list) {
			json+="{";
			Iterator<String> it = m.keySet().iterator();
			while (it.hasNext()) {
				String name = String.valueOf(it.next());
				json+="\"" + name + "\":\"" + dualString(String.valueOf(m.get(name))) + "\",";
			}
			if (json.endsWith(",")) {
				json = json.substring(0, json.length()-1);
			}
			json+="},";
		}
		// The list is non-empty here, so the last char is always the comma after "}".
		json = json.substring(0, json.length()-1);
		json+="]}";
		return json;
	}
	
	/**
	 * @功能描述 ajax json 字符串的解析
	 * @param str
	 * @return
	 */
	public static String dualString(String str) {
		// Backslashes, double quotes, line breaks and tabs are escaped so they do not end or change
		// the JSON string value. A null str throws.
		return str.replace("\\", "\\\\").replaceAll("'", "'").replace("\"", "\\\"")
				.replace("\n", "\\n").replace("\r", "\\r").replace("\t", "\\t");
	}
	
	/**
	 * @功能描述 将日期转成字符串，日期为空时取当前时间
	 * @param date
	 * @return String
	 */
	public static String getFormatDate(Date date) {
		if(date==null) {
			return getNowFormatDate();
		}
		return ((SimpleDateFormat) TIME_FORMAT.clone()).format(date);
	}
	/**
	 * @功能描述 获取当前时间的字符串
	 * @return String
	 */
	public static String getNowFormatDate() {
		return ((SimpleDateFormat) TIME_FORMAT.clone()).format(new Date());
	}
	
	/**
	 * 类似Oracle的 nvl + trim的函数功能
	 * 防止空指针异常
	 * @param obj
	 * @return
	 */
	public static String trimToEmpty(Object obj) {
		// String.valueOf(null) is "null", so both null input and the text "null" in any case
		// become "".
		String str = StringUtils.trimToEmpty(String.valueOf(obj)).trim();
		if("null".equalsIgnoreCase(str)) {
			str="";
		}
		return str;
	}
	
	/**
	 * 加密(需要用到的密钥在配置文件中)
	 * @param 需要加密是明文
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static String encrypt(String str) {
		// The key is read from system.encrypt.context on each call.
		return encrypt(str,SystemConstants.SystemProperty.getProperty("system.encrypt.context"));
	}
	/**
	 * 解密(需要用到的密钥在配置文件中)
	 * @param 需要解密是密文
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static String decrypt(String str) {
		return decrypt(str,SystemConstants.SystemProperty.getProperty("system.encrypt.context"));
	}
	
	/**
	 * 设计模式，向其他模块提供单独的对外接口或者工具类
	 * @param str
	 * @param context
	 * @return
	 */
	public static String encrypt(String str, String context) {
		return EncryptUtils.encrptyStr(str, context);
	}
	
	/**
	 * 设计模式，向其他模块提供单独的对外接口或者工具类
	 * @param str
	 * @param context
	 * @return
	 */
	public static String decrypt(String str, String context) {
		return EncryptUtils.decryptStr(str, context);
	}
}
