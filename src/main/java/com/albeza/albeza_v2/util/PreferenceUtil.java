/*
 * Stores app settings and objects in one private SharedPreferences file, created lazily together
 * with a single shared Editor that every write path reuses. Primitive values are stored natively,
 * and anything else is turned into JSON through JsonUtil. Lists are spread over a size entry plus
 * one indexed entry per element. Each write ends by applying the shared editor through
 * EditorCompat, which prefers apply and falls back to commit.
 */
package com.albeza.albeza_v2.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.albeza.albeza_v2.app.MyApplication;
import com.albeza.albeza_v2.model.AgentAddInfo;
import com.albeza.albeza_v2.model.IntoPiecesInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>SharedPreferences工具</p>
 */
public class PreferenceUtil {

	private static Map<String, ?> cache = null;
	private static SharedPreferences.Editor editor;
	private static SharedPreferences prefs = null;
	private static String prefsName = "share_data";//SP文件名称
	public static final String USER_INFO = "user_info";//用户的信息
	
	/**
	 * Synchronized so that the prefs and their one Editor are created once; every public method
	 * calls this first because both fields start null.
	 */
	private static synchronized SharedPreferences getPrefs() {
        if (prefs == null) {
            prefs = MyApplication.context.getSharedPreferences(prefsName, android.content.Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
        return prefs;
    }

    /**
     * The runtime type of obj picks the typed setter. For example, an Integer 5 is stored as an
     * int, while a list or model object is stored as its JSON string.
     */
    public static void putValue(String key, Object obj) {
    	getPrefs();
        if(obj instanceof String){
        	editor.putString(key, (String) obj);
        }else if(obj instanceof Integer){
        	editor.putInt(key, (Integer) obj);
        }else if(obj instanceof Boolean){
        	editor.putBoolean(key, (Boolean) obj);
        }else if(obj instanceof Float){
        	editor.putFloat(key, (Float) obj);
        }else if(obj instanceof Long){
        	editor.putLong(key, (Long) obj);
        }else{
        	editor.putString(key, JsonUtil.toJson(obj));
        }

        EditorCompat.applyEditor(editor);
	}

	/**
	 * The type of defValue, not of the stored value, picks the getter, so it must match how the
	 * key was written. A null or non-primitive defValue takes the JSON branch, which passes the
	 * stored string (or the fixed default string when the key is absent) to JsonUtil.fromJson.
	 */
	public static Object getValue(String key, Object defValue) {
		Object obj = null;
		getPrefs();

        if(defValue instanceof String){
        	obj =  prefs.getString(key, (String) defValue);
        }else if(defValue instanceof Integer){
        	obj =  prefs.getInt(key, (Integer) defValue);
        }else if(defValue instanceof Boolean){
        	obj =  prefs.getBoolean(key, (Boolean) defValue);
        }else if(defValue instanceof Float){
        	obj =  prefs.getFloat(key, (Float) defValue);
        }else if(defValue instanceof Long){
        	obj =  prefs.getLong(key, (Long) defValue);
        }else{
        	obj =  JsonUtil.fromJson( prefs.getString(key, "northwind"));
        }
		return obj;

	}
	
	public static void remove(String key) {
		prefs = getPrefs();
		if (editor != null) {
			editor.remove(key);
			EditorCompat.applyEditor(editor);
		}
	}

	private static class EditorCompat {
		private static final Method applyMethod = findApplyMethod();

		/**
		 * Looked up once by reflection when EditorCompat loads; null when the Editor class has no
		 * apply method.
		 */
		private static Method findApplyMethod() {
			try {
				Class clz = SharedPreferences.Editor.class;
				return clz.getMethod("apply");
			} catch (NoSuchMethodException ignored) {
			}

			return null;
		}

		/**
		 * apply updates memory at once and writes to disk in the background. If apply is absent or
		 * its reflective call throws, commit writes synchronously instead.
		 */
		public static void applyEditor(SharedPreferences.Editor editor) {
			try {
				if (applyMethod != null) {
					applyMethod.invoke(editor);
					return;
				}
			} catch (IllegalArgumentException e) {
			} catch (IllegalAccessException e) {
			} catch (InvocationTargetException e) {
			}
			editor.commit();
		}
	}
	public static void saveIntoPiecesInfo(IntoPiecesInfo info) {
		prefs = getPrefs();
		String value=JsonUtil.toJson(info);
		if (editor != null) {
			editor.putString("IntoPiecesInfo", value);
			EditorCompat.applyEditor(editor);
		}
	}
	public static IntoPiecesInfo getIntoPiecesInfo() {
		prefs = getPrefs();
		String info = editor != null ? prefs.getString("IntoPiecesInfo", "northwind") : null;
		return  (IntoPiecesInfo) JsonUtil.fromJson(info);
	}


	public static void saveAgentAddInfo(AgentAddInfo info) {
		prefs = getPrefs();
		String value=JsonUtil.toJson(info);
		if (editor != null) {
			editor.putString("agentAddInfo", value);
			EditorCompat.applyEditor(editor);
		}
	}
	public static AgentAddInfo getAgentAddInfo() {
		prefs = getPrefs();
		String info = editor != null ? prefs.getString("agentAddInfo", "northwind") : null;
		return  (AgentAddInfo) JsonUtil.fromJson(info);
	}


	// 保存字符串
	public static void putString(String key, String value) {
		prefs = getPrefs();
		if (editor != null) {
			editor.putString(key, value);
			EditorCompat.applyEditor(editor);
		}
	}
	// 获取字符串
	public static String getString(String key) {
		prefs = getPrefs();
		String result = prefs.getString(key, "");
		return result;
	}

	/**
	 * For key x with two items, the layout is x_size=2 plus x_0 and x_1 as JSON strings. Entries
	 * past a new, smaller size stay in place, but getList reads only up to x_size.
	 */
	public static void putList(List list, String key) {
		prefs = getPrefs();
		editor.remove(key + "_size");
		editor.putInt(key + "_size", list.size());
		for (int i = 0; i < list.size(); i++) {
			editor.remove(key + "_" + i);
			editor.putString(key + "_" + i, JsonUtil.toJson(list.get(i)));
		}
		EditorCompat.applyEditor(editor);
	}

	/**
	 * Removes only the indexed entries, not key_size, so a later getList still loops to the old
	 * size and skips the missing entries.
	 */
	public static void removeList(int size,String key) {
		prefs = getPrefs();
		for (int i = 0; i < size; i++) {
			editor.remove(key + "_" + i);
		}
		EditorCompat.applyEditor(editor);
	}

	public static List getList(String key) {
		prefs = getPrefs();
		List list = new ArrayList();
		int size = prefs.getInt(key + "_size", 0);
		for (int i = 0; i < size; i++) {
			String str = prefs.getString(key + "_" + i, null);
			// Missing or empty entries are skipped, so the returned list can be shorter than the
			// stored size.
			if(!TextUtils.isEmpty(str)){
				list.add(JsonUtil.fromJson(str));
			}
		}
		return list;
	}
}
