/*
 * Wraps Gson and org.json to convert between JSON text and maps, beans and lists, and reads an
 * asset file into one string. Each method builds its own Gson instance, so calls share no state.
 * Error handling differs per method: some swallow failures and return null, while parseBeanToJson,
 * parseJsonToList and parseListToJson let Gson exceptions reach the caller.
 */
package com.work.xczx.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {

	/** 状态 */
	private int status;

	/** 提示信息 */
	private String message;

	/**
	 * Map转成json数据
	 */
	public static String parseMapToJson(Map<?, ?> map) {
		// Any serialization failure is swallowed and null is returned instead of throwing.
		try {
			Gson gson = new Gson();
			return gson.toJson(map);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 把json字符串转换成对象；
	 * 
	 * @param result json字符串
	 * @param cls 要转换的对象
	 * @return
	 */
	public static <T> T parseJsonToBean(String result, Class<T> cls) {
		T t = null;
		Gson gson = new Gson();
		try {

			// Malformed JSON is logged and t stays null, and a null input also gives null, so
			// callers must null-check the result.
			t = gson.fromJson(result, cls);

		} catch (Exception e) {
			Log.d("gsontest", "is error!" + e.getMessage());
			e.printStackTrace();
		}

		return t;
	}

	/**
	 * 把一个对象转换成json数据
	 */
	public static String parseBeanToJson(Object obj) {
		String result = "";

		Gson gson = new Gson();
		// There is no try here, so Gson errors propagate; a null obj serializes to the
		// four-character text null.
		result = gson.toJson(obj);
		return result;
	}

	public static HashMap<String, Object> parseJsonToMap(String json) {
		HashMap<String, Object> map = null;
		try {
			Gson gson1 = new Gson();
			// The anonymous TypeToken subclass keeps the generic type at runtime. Under Gson's
			// default mapping for Object values, JSON numbers come back as Double, so 5 reads as
			// 5.0.
			Type type = new TypeToken<HashMap<String, Object>>() {
			}.getType();
			map = gson1.fromJson(json, type);
		} catch (Exception e) {
		}

		return map;
	}



	public static List<?> parseJsonToList(String key, Type type) {

		Gson gson = new Gson();

		// The caller must pass a full generic type, e.g. from a TypeToken of List of the element
		// class, and parse errors are thrown rather than caught.
		return gson.fromJson(key, type);
	}

	public static String parseListToJson(List<?> list) {
		Gson gson = new Gson();
		return gson.toJson(list);
	}

	/**
	 * 获取JSON数据中key的值
	 * 
	 * @param json
	 *            接口返回的json数据
	 * @param key
	 *            要取得key对应的值
	 * @return 对应key的值
	 */
	public static String getFieldValue(String json, String key) {
		if (TextUtils.isEmpty(json)) {
			return null;
		}
		String result = null;
		// This is a plain substring test on the raw text, so a missing key returns "" without
		// parsing. A key that appears only inside a value or a nested object still passes the
		// test; then getString throws, the exception is caught, and null is returned.
		if (!json.contains(key)) {
			return "";
		}
		try {
			JSONObject jsonObject = new JSONObject(json);

			result = jsonObject.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String getLocalString(Context mContext,String fileName) {
		try {
			StringBuilder sb = new StringBuilder();
			InputStream is = mContext.getResources().getAssets().open(fileName);
			InputStreamReader inputStreamReader = new InputStreamReader(is);
			BufferedReader reader = new BufferedReader(inputStreamReader);

			String line = "";
			// readLine strips line terminators, so lines are joined with no separator; a
			// multi-line JSON file still parses, but any failure returns null.
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}

			reader.close();
			inputStreamReader.close();
			is.close();

			return sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
}
