/*
 * Static display and text helpers: masking a card number into a TextView, turning cents into a
 * two-decimal string, picking colour and bank drawable resource ids from a label or code,
 * concatenating and truncating strings, MD5 hex, and null/blank checks. The methods share only the
 * constant lowercase hex digit table. getColor returns an R.color id rather than a resolved
 * colour, so callers must resolve it through resources before use.
 */
package com.work.xczx.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.work.xczx.R;

import java.math.BigDecimal;
import java.security.MessageDigest;

public class StringUtils {

	public static void onCardNumberText(TextView textView, String cardNumber) {
		if (TextUtils.isEmpty(cardNumber)) {
			return;
		}
		// The same number of characters is kept at each end and the middle becomes the fixed mask.
		// For 16 digits, (16-8)/2 = 4, so the first 4 and last 4 are shown; for 19 digits, integer
		// division keeps 5 at each end.
		int length = (cardNumber.length() - 8) / 2;

		StringBuilder sb = new StringBuilder(cardNumber.substring(0, length));
		sb.append("  ****  ****  ").append(cardNumber.substring(cardNumber.length() - length, cardNumber.length()));

		textView.setText(sb);
	}

	/** 将整形(分为单位)转化为小数点后2位 */
	public static String getIntStringPercent(int intdata) {
		// Divides by 100 to scale 2 with half-up rounding: 12345 gives "123.45", 5 gives "0.05",
		// and -150 gives "-1.50".
		return new BigDecimal(intdata).divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP).toString();
	}

	/** 通过产品类型取到颜色 */
	public static int getColor(String type) {
		// A switch on a String throws NullPointerException for a null type. Unmatched labels, like
		// the explicit other-label case, fall to the same default grey.
		switch (type) {
		case "微信":
			return R.color.green_1a;
		case "支付宝":
			return R.color.blue_1a;
		case "qq钱包":
			return R.color.blue_2e;
		case "银联":
			return R.color.red;
		case "银联二维码":
			return R.color.blue_7032;
		case "翼支付":
			return R.color.btn_look_bg;
		case "百度钱包":
			return R.color.textColor_bg;
		case "京东钱包":
			return R.color.red_80;
		case "口碑":
			return R.color.orange_f69c;
		case "无卡支付":
			return R.color.gray_c7;
		case "现金":
			return R.color.textColor_bg_press;
		case "其他":
		default:
			return R.color.gray_8d;
		}
	}

	/** 通过银行代码设置图标和背景图片 */
	public static void setIconBg(String s, ImageView iv, View v) {
		// Unknown codes set only the background, so iv keeps whatever image it already showed.
		switch (s) {
		case "302":
			iv.setImageResource(R.mipmap.bank_icon_zxyh);
			v.setBackgroundResource(R.mipmap.bank_bg_zxyh);
			break;
		case "301":
			iv.setImageResource(R.mipmap.bank_icon_jtyh);
			v.setBackgroundResource(R.mipmap.bank_bg_jtyh);
			break;
		case "307":
			iv.setImageResource(R.mipmap.bank_icon_payh);
			v.setBackgroundResource(R.mipmap.bank_bg_payh);
			break;
		case "308":
			iv.setImageResource(R.mipmap.bank_icon_zsyh);
			v.setBackgroundResource(R.mipmap.bank_bg_zsyh);
			break;
		case "305":
			iv.setImageResource(R.mipmap.bank_icon_msyh);
			v.setBackgroundResource(R.mipmap.bank_bg_msyh);
			break;
		case "309":
			iv.setImageResource(R.mipmap.bank_icon_xyyh);
			v.setBackgroundResource(R.mipmap.bank_bg_xyyh);
			break;
		case "313":
			iv.setImageResource(R.mipmap.bank_icon_js);
			v.setBackgroundResource(R.mipmap.bank_bg_js);
			break;
		case "102":
			iv.setImageResource(R.mipmap.bank_icon_gs);
			v.setBackgroundResource(R.mipmap.bank_bg_gs);
			break;
		case "104":
			iv.setImageResource(R.mipmap.bank_icon_zg);
			v.setBackgroundResource(R.mipmap.bank_bg_zg);
			break;
		case "303":
			iv.setImageResource(R.mipmap.bank_icon_gdyh);
			v.setBackgroundResource(R.mipmap.bank_bg_gdyh);
			break;
		case "306":
			iv.setImageResource(R.mipmap.bank_icon_gfyh);
			v.setBackgroundResource(R.mipmap.bank_bg_gfyh);
			break;
		case "310":
			iv.setImageResource(R.mipmap.bank_icon_pdfzyh);
			v.setBackgroundResource(R.mipmap.bank_bg_pdfzyh);
			break;
		case "304":
			iv.setImageResource(R.mipmap.bank_icon_hxyh);
			v.setBackgroundResource(R.mipmap.bank_bg_hxyh);
			break;

		case "103":
			iv.setImageResource(R.mipmap.bank_icon_ny);
			v.setBackgroundResource(R.mipmap.bank_bg_ny);
			break;
		case "403":
			iv.setImageResource(R.mipmap.bank_icon_yz);
			v.setBackgroundResource(R.mipmap.bank_bg_yz);
			break;
		case "402":
			iv.setImageResource(R.mipmap.bank_icon_ncxyhzs);
			v.setBackgroundResource(R.mipmap.bank_bg_ncxyhzs);
			break;
		default:
			v.setBackgroundResource(R.mipmap.bank_bg_nc_or_cs_syyh);
			break;
		}
	}



	/* 通过中文银行名设置底部背景图片,当前只支持常用银行 */
	public static void setIconBgChinese(String s, ImageView iv, View v) {
		// The checks run in order and the first substring match wins, so a name containing two
		// keywords takes the earlier branch; a null name throws.
		if(s.contains("农业")) {
			iv.setImageResource(R.mipmap.bank_icon_ny);
			v.setBackgroundResource(R.mipmap.bank_bg_ny);
		}else if (s.contains("中信")){
			iv.setImageResource(R.mipmap.bank_icon_zxyh);
			v.setBackgroundResource(R.mipmap.bank_bg_zxyh);
		}
		else if (s.contains("兴业")){
			iv.setImageResource(R.mipmap.bank_icon_xyyh);
			v.setBackgroundResource(R.mipmap.bank_bg_xyyh);
		}
		else if (s.contains("邮政"))   {
			iv.setImageResource(R.mipmap.bank_icon_yz);
			v.setBackgroundResource(R.mipmap.bank_bg_yz);
		}
		else if (s.contains("农村信用合作")){
			iv.setImageResource(R.mipmap.bank_icon_ncxyhzs);
			v.setBackgroundResource(R.mipmap.bank_bg_ncxyhzs);
		}
		else if (s.contains("平安银行")){
			iv.setImageResource(R.mipmap.bank_icon_payh);
			v.setBackgroundResource(R.mipmap.bank_bg_payh);
		}
		else if (s.contains("招商"))    {
			iv.setImageResource(R.mipmap.bank_icon_zsyh);
			v.setBackgroundResource(R.mipmap.bank_bg_zsyh);
		}
		else if (s.contains("民生")) {
			iv.setImageResource(R.mipmap.bank_icon_msyh);
			v.setBackgroundResource(R.mipmap.bank_bg_msyh);
		}
		else if (s.contains("广发"))  {
			iv.setImageResource(R.mipmap.bank_icon_gfyh);
			v.setBackgroundResource(R.mipmap.bank_bg_gfyh);
		}
		else if (s.contains("广东银行"))    {
			iv.setImageResource(R.mipmap.bank_icon_gdyh);
			v.setBackgroundResource(R.mipmap.bank_bg_gdyh);
		}
		else if (s.contains("交通"))      {
			iv.setImageResource(R.mipmap.bank_icon_jtyh);
			v.setBackgroundResource(R.mipmap.bank_bg_jtyh);
		}
		else if (s.contains("工商"))  {
			iv.setImageResource(R.mipmap.bank_icon_gs);
			v.setBackgroundResource(R.mipmap.bank_bg_gs);
		}
		else if (s.contains("中国银行"))  {
			iv.setImageResource(R.mipmap.bank_icon_zg);
			v.setBackgroundResource(R.mipmap.bank_bg_zg);
		}
		else if (s.contains("建设银行"))  {
			iv.setImageResource(R.mipmap.bank_icon_js);
			v.setBackgroundResource(R.mipmap.bank_bg_js);
		}
		else if (s.contains("浦东发展"))  {
			iv.setImageResource(R.mipmap.bank_icon_pdfzyh);
			v.setBackgroundResource(R.mipmap.bank_bg_pdfzyh);
		}
		else {
			// As in setIconBg, no match changes only the background and leaves the icon as it was.
			v.setBackgroundResource(R.mipmap.bank_bg_nc_or_cs_syyh);
		}
	}


	/** 连接字符串 */
	public static String concatString(String strBase, String strText) {
		int lenBase = strBase.length();
		int lenText = strText.length();
		// The builder is presized to the exact total length so it never grows; a null argument
		// throws on length().
		StringBuilder strBuilder = new StringBuilder(lenBase + lenText);
		strBuilder.append(strBase).append(strText);
		return strBuilder.toString();
	}

	/** 连接字符串 */
	public static String concatString(String strBase, String strAppend, String strText) {
		int lenBase = strBase.length();
		int lenAppend = strAppend.length();
		int lenText = strText.length();
		StringBuilder strBuilder = new StringBuilder(lenBase + lenAppend + lenText);
		strBuilder.append(strBase).append(strAppend).append(strText);
		return strBuilder.toString();
	}

	/** 以 协议://地址 的形式构造KEY */
	public static String buildKey(String strProtocol, String strUrl) {
		return concatString(strProtocol, "://", strUrl);
	}

	/**
	 * 
	 * 方法描述：截取字符串（字符串超过length后，截取前length个字符并加上省略号）。
	 * 
	 * @param str
	 * @param length
	 * @return
	 */
	public static String simplifyString(String str, int length) {
		// The result can exceed length by six characters: ("abcdef", 3) gives "abc......", while a
		// string no longer than length comes back unchanged.
		if (str.length() > length) {
			StringBuilder strBuilder = new StringBuilder();
			strBuilder.append(str.substring(0, length));
			strBuilder.append("......");
			return strBuilder.toString();
		} else {
			return str;
		}
	}

	/**
	 * 
	 * @Title: md5ToHex
	 * @Description: String to MD5String
	 * @return String
	 */
	public static String md5ToHex(String str) {
		if (str == null)
			return null;

		String strMD5 = null;
		MessageDigest digest;

		try {
			digest = MessageDigest.getInstance("MD5");
			// Any exception returns null, the same value a null input returns, so callers cannot
			// tell the two apart.
			byte[] source = digest.digest(str.getBytes("utf-8"));
			strMD5 = bytesToHexString(source);
		} catch (Exception e) {
			return null;
		}
		return strMD5;
	}

	/**
	 * Lowercase digits make this output match getMD5's lowercase hex form.
	 */
	private final static char[] DIGITS_LOWER = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

	/**
	 * 
	 * @Title: bytesToHexString
	 * @Description: bytes to String
	 * @return String
	 */
	private static String bytesToHexString(byte[] data, char[] toDigits) {
		int l = data.length;
		// Each byte becomes two characters, so l << 1 is the exact output length.
		char[] out = new char[l << 1];
		// two characters form the hex value.
		for (int i = 0, j = 0; i < l; i++) {
			// The high nibble comes first, then the low one: for byte 0xAB, (0xF0 & 0xAB) >>> 4 is
			// 0xA, giving 'a', and 0x0F & 0xAB is 0xB, giving 'b'. The masks keep each index
			// within 0–15 even for negative bytes.
			out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
			out[j++] = toDigits[0x0F & data[i]];
		}
		return new String(out);
	}

	/** 字节数组转换成16进制字符串 */
	public static String bytesToHexString(byte[] data) {
		// A null array yields an empty string, not null.
		if (data == null) {
			return "";
		}
		return bytesToHexString(data, DIGITS_LOWER);
	}

	/** 判断字符串 不为空  **/
	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}

	/** 判断字符串 为空  **/
	public static boolean isBlank(String str) {
		int strLen;
		// Length is captured inside the condition. Whitespace follows Character.isWhitespace, so a
		// string of only tabs and newlines counts as blank.
		if (str == null || (strLen = str.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if (!Character.isWhitespace(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

	/** 判断字符串相等 **/
	public static boolean isStringEqual(String str1, String str2) {
		// && binds tighter than ||, so this is true when both are null or when str1 is non-null
		// and equals str2; null with a non-null string gives false.
		return str1 == null && str2 == null || str1 != null && str1.equals(str2);
	}

	/** 把NULL转成"" **/
	public static String stringNull2Empty(String text) {
		return text == null ? "" : text;
	}
}
