/*
 * Static helpers for emptiness checks, phone-number validation, rounding, zero padding, reading a
 * Clob, and turning a map into a sorted "key:value" string. getRootPath is the only instance
 * method; it works out the deployment root from where this class was loaded. Most helpers call
 * isEmpty, which also counts the literal text "null" as empty.
 */
package com.priviren.ocean_fishery_app_pad.fishery.utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.sql.Clob;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringFacs {

	private static long id = 1L;

	
	
	/**
	 * 判断某个字符串或者数字是否有空值
	 * 
	 * @param str
	 * @return
	 */
	public static boolean isEmpty(Object str) {
		// Anything whose toString() is "" or "null" counts as empty, so a string that holds the
		// word null is treated like a real null.
		return null == str || str.toString().equals("")
				|| str.toString().equals("null");
	}

	/**
	 * Returns the text inside the last pair of parentheses. For example, "a(b)c(d)" gives "d", and
	 * text with no parentheses gives "".
	 */
	public static String getSpCode(String text) {
		Pattern pattern = Pattern.compile("\\((.*?)\\)");
		Matcher matcher = pattern.matcher(text);
		String result = "";
		// Each find() overwrites result, so the last match wins.
		while (matcher.find()) {
			result = matcher.group(1);
		}
		return result;
	}

	/**
	 * Eleven digits: a 1, then 3 to 9, then nine more digits.
	 */
	private static final String MOBILE_REGEX = "^1[3456789]\\d{9}$";
	/**
	 * An optional area code (0 plus 2 or 3 digits, with an optional hyphen), then 7 or 8 digits.
	 * For example, "010-12345678" matches.
	 */
	private static final String TELEPHONE_REGEX = "^(0\\d{2,3}-?)?\\d{7,8}$";

	/**
	 * 验证是否为手机号码
	 * 
	 * @param mobile
	 * @return
	 */
	public static boolean isMobileNumber(String mobile) {
		return Pattern.matches(MOBILE_REGEX, mobile);
	}

	/**
	 * 验证是否为普通电话
	 * 
	 * @param telephone
	 * @return
	 */
	public static boolean isTelephoneNumber(String telephone) {
		return Pattern.matches(TELEPHONE_REGEX, telephone);
	}

	/**
	 * 验证是否为手机或普通电话
	 * 
	 * @param phone
	 * @return
	 */
	public static boolean isPhoneNumber(String phone) {
		// This guard keeps null away from Pattern.matches, which would throw on a null input.
		if (isEmpty(phone)) {
			return false;
		}
		if (isMobileNumber(phone) || isTelephoneNumber(phone)) {
			return true;
		} else {
			return false;
		}
	}

	public String getRootPath() {
		String path = this.getClass().getProtectionDomain().getCodeSource()
				.getLocation().getPath();
		String os = System.getProperty("os.name").toUpperCase();
		if (path != null) {
			// Off Linux, the leading slash is dropped, so "/C:/app/WEB-INF/classes/" becomes
			// "C:/app/WEB-INF/classes/" before it is cut at WEB-INF, giving "C:/app".
			if (os.indexOf("LINUX") < 0 && path.startsWith("/")) {
				path = path.substring(1);
			}
			if (path.indexOf("/WEB-INF/") >= 0) {
				path = path.substring(0, path.indexOf("/WEB-INF/"));
			} else if (path.indexOf("\\WEB-INF\\") >= 0) {
				path = path.substring(0, path.indexOf("\\WEB-INF\\"));
			} else if (path.indexOf("/classes/") >= 0) {
				path = path.substring(0, path.indexOf("/classes/"));
			}
		}
		path = path.replace("file:/", "");
		path = path.replace("file:", "");
		return path;
	}

	/**
	 * 四舍五入保留小数
	 * 
	 * @param num
	 * @param scale
	 * @return
	 */
	public static double formatDecimalScale(double num, int scale) {
		// BigDecimal.valueOf goes through Double.toString, so 2.675 at scale 2 rounds half-up to
		// 2.68 rather than acting on the binary value.
		BigDecimal big = BigDecimal.valueOf(num);
		big = big.setScale(scale, BigDecimal.ROUND_HALF_UP);
		return big.doubleValue();
	}

	/**
	 * 字符串位数补齐
	 * 
	 * @param str
	 * @param pad
	 * @return
	 */
	public static String completionZero(String str, int pad) {
		// Left-pads with zeros to pad characters, so ("7", 3) gives "007". Longer strings, and
		// empty or "null" input, come back unchanged.
		if (!isEmpty(str)) {
			int length = str.length();
			if (length < pad) {
				int temp = pad - length;
				for (int i = 0; i < temp; i++) {
					str = "0" + str;
				}
			}
		}
		return str;
	}
	
	/**
	 * 根据Clob转String
	 * 
	 * @throws IOException
	 * @throws SQLException
	 */
	public static String ClobToString(java.sql.Clob clob) throws SQLException,
			IOException {

		String reString = "";
		Reader is = clob.getCharacterStream();// 得到流
		BufferedReader br = new BufferedReader(is);
		try {
			String s = br.readLine();
			StringBuffer sb = new StringBuffer();
			// readLine strips line terminators, so the lines of the Clob are joined with no
			// separator.
			while (s != null) {// 执行循环将字符串全部取出付值给StringBuffer由StringBuffer转成STRING
				sb.append(s);
				s = br.readLine();
			}
			reString = sb.toString();
		} finally {
			br.close();
		}
		return reString;
	}

	public static String getMapToString(Map<String, String> map) {
		Set<String> keySet = map.keySet();
		String[] kArr = (String[]) keySet.toArray(new String[keySet.size()]);
		Arrays.sort(kArr);

		StringBuilder str = new StringBuilder();
		for (int i = 0; i < kArr.length; i++) {

			// A null value becomes "null" and is kept. A blank value is skipped, but its comma is
			// still added, so sorted keys a=" ", b="2" give ",b:2".
			if (String.valueOf(map.get(kArr[i])).trim().length() > 0) {
				str.append(kArr[i]).append(":")
						.append(String.valueOf(map.get(kArr[i])).trim());
			}
			if (i != kArr.length - 1) {
				str.append(",");
			}

		}
		return str.toString();
	}

	// 从数据中找出val的下标
	public static int getIndex(String[] arr, String val) {
		int tempNum = -1;
		for (int i = 0; i < arr.length; i++) {
			System.out.println("arr[i]=" + arr[i] + "," + val);
			// Calls equals on the array element, so every element must be non-null. Returns the
			// first matching index, or -1.
			if (arr[i].equals(val)) {
				tempNum = i;
				break;

			}
		}
		return tempNum;
	}

	

	      
}
