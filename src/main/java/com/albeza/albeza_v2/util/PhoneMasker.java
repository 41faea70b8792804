/*
 * Static helpers around a shared, lazily created stack of Activity instances that pushActivity
 * fills and finishAllActivities empties. Other helpers map payment, settlement and order status
 * codes to Chinese display text, and build and create file paths under the external storage root.
 * The rest format timestamps relative to today, inspect the running task, read a device
 * identifier, compare dotted version strings, measure and test Chinese text, mask digit runs, and
 * place a popup beside an anchor view.
 */
package com.albeza.albeza_v2.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.albeza.v2_library.util.Logger;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Stack;
import java.util.regex.Pattern;

/**
 * <pre>
 * desc   : 用于存储各种各样工具类方法
 * </pre>
 */


public class PhoneMasker {

	/**
	 * Holds strong references to every pushed Activity until finishAllActivities pops them.
	 */
	private static Stack<Activity> activityStack;

	//获取当前Activity堆栈
	public static Stack<Activity> getActivityStack() {
		// Created on first use under the class lock; later calls return the same stack.
		if (activityStack ==null){
			synchronized (PhoneMasker.class){
				if (activityStack ==null){
					activityStack = new Stack<Activity>();
				}
			}
		}
		return activityStack;

	}
	public static void pushActivity(Activity activity){
		activityStack = getActivityStack();
		activityStack.push(activity);

	}
	/**
	 * Pops newest first, so activities finish in reverse push order and the stack ends empty.
	 */
	public static void finishAllActivities(){
		activityStack = getActivityStack();
		while (!activityStack.isEmpty()){
			Activity activity = activityStack.pop();
			activity.finish();
		}

	}
	/**
	* @Title: getTransTitle
	* @Description: 获取交易标题
	*/
	public static String getTransTitle(String transType,String payType,String receiveType){
		// transType "1" gives the pay-type name plus a receive suffix, so ("1","1","0") gives
		// "刷卡即时收款". "2" gives manual withdrawal, and "3" or "4" gives T1 settlement. Any other
		// code returns null, and a null transType throws from the switch.
		String msg=null;
		switch (transType) {
			case "1":
				if("0".equals(receiveType))//0即时1普通
					msg= getPayTypeName(payType)+"即时收款";
				else if("1".equals(receiveType))
					msg= getPayTypeName(payType)+"普通收款";
				else
					msg= getPayTypeName(payType)+"收款";
				break;
			case "2":
				msg="手工提现";
				break;
			case "3":
			case "4":
				msg="T1结算";
				break;
			default:
				break;
		}
		return msg;
	}

	/**
	* @Title: getReceiveTypeText
	* @Description: 获取交易类型的文本
	*/
	public static String getReceiveTypeText(String payType,String receiveType){
		// Same text as case "1" of getTransTitle. An unknown payType leaves an empty prefix, so
		// ("9","x") yields just "收款".
		String msg;//0即时1普通
		if("0".equals(receiveType))
			msg= getPayTypeName(payType)+"即时收款";
		else if("1".equals(receiveType))
			msg= getPayTypeName(payType)+"普通收款";
		else
			msg= getPayTypeName(payType)+"收款";
		return msg;
	}

	/**
	* @Title: getPayTypeName
	* @Description: 根据支付类型获取支付名称
	*/
	private static String getPayTypeName(String payType){
		// Unknown or null codes map to an empty string, never null.
		String msg="";
		if("1".equals(payType))
			msg="刷卡";
		else if("2".equals(payType))
			msg="支付宝";
		else if("3".equals(payType))
			msg="微信";
		else if("4".equals(payType))
			msg="快捷";
		return msg;
	}

	/**
	* @Title: getTransTypeText
	* @Description: 根据payType和pushType获取出款类型文本
	*/
	public static String getTransTypeText(String payType, String pushType) {

		// Switches on payType and uses pushType only for code "1". Unmatched codes return null.
		String msg=null;
		switch (payType) {
			case "1":
				if("0".equals(pushType))
					msg="实时出款";
				else if("1".equals(pushType))
					msg="普通出款";
				else
					msg="其他出款";
				break;
			case "2":
				msg="手工提现";
				break;
			case "3":
			case "4":
				msg="T1结算";
				break;
			default:
				break;
		}
		return msg;
	}

	/**
	* @Title: getSettleStatusText
	* @Description: 根据结算状态获取结算状态文本
	*/
	public static String getSettleStatusText(String status) {
		// null and "" both count as unsettled, because TextUtils.isEmpty is true for either.
		// Unknown codes give "其他".
		if ("1".equals(status))
			return "已结算";
		else if ("0".equals(status) || TextUtils.isEmpty(status))
			return "未结算";
		else if ("2".equals(status))
			return "结算中";
		else if ("3".equals(status))
			return "结算失败";
		else
			return "其他";
	}



	/**
	* @Title: getOrderStatusText
	* @Description: 获取订单状态的文本
	*/
	public static String getOrderStatusText(String status) {
		// Matching is exact and case-sensitive, so "success" or null falls through to "其他".
		if("SUCCESS".equals(status))
			return "交易成功";
		else if("FAILED".equals(status))
			return "交易失败";
		else if ("INIT".equals(status))
			return "初始化";
		else if ("REVERSED".equals(status))
			return "已冲正";
		else if ("REVOKED".equals(status))
			return "已撤销";
		else if ("SETTLE".equals(status))
			return "已结算";
		else if ("OVERLIMIT".equals(status))
			return "超额";
		else if ("REFUND".equals(status))
			return "已退款";
		else if ("COMPLETE".equals(status))
			return "已完成";
		else if ("CLOSED".equals(status))
			return "关闭";
		else
		return "其他";
	}

	/**
	 * SD 卡是否挂载
	 */
	public static boolean isSdCardMounted() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * SD 卡根目录路径
	 */
	public static String getSdCardRoot() {
		// Returns the external storage root with a trailing "/", or null when storage is not
		// mounted.
		String sdCardRoot = null;
		if (isSdCardMounted()) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			sdCardRoot = sdcardDir.toString() + "/";
		}
		return sdCardRoot;
	}

	/**
	 * 判断目录是否存在，不存在则创建该目录
	 *
	 * @param dirPath 目录路径
	 */
	public static String ensureDirectory(String dirPath) {
		// Returns the input path unchanged, so createFileIfAbsent can append a file name to it.
		File destfiledir = new File(dirPath);
		if (!destfiledir.exists()) {
			destfiledir.mkdirs();
		}
		return dirPath;
	}

	/**
	 * 判断空语句
	 */
	public static boolean isBlank(String str) {
		int strLen;
		// null, "", and strings made only of whitespace such as "  \t" count as blank; " a" does
		// not.
		if (str == null || (strLen = str.length()) == 0) {
			return true;
		}
		for (int i = 0; i < strLen; i++) {
			if ((Character.isWhitespace(str.charAt(i)) == false)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * 判断文件或目录是否存在，没有就创建该目录或文件
	 *
	 * @param filePath 文件路径，根目录
	 */
	public static String createFileIfAbsent(String filePath) throws IOException {
		// Flow with root "/sd/": "app/log/a.txt" becomes directory "/sd/app/log/". That directory
		// is created, then "a.txt" is appended and created if absent. When the last segment has no
		// dot, the file name is empty and only the directory is made.
		String realFilePath = buildFilePath(filePath);
		realFilePath = ensureDirectory(realFilePath) + getFileName(filePath);
		File file = new File(realFilePath);
		if (!file.exists()) {
			file.createNewFile();
		}
		return realFilePath;
	}

	/**
	 * 根据给定路径获取SD卡中所在目录的路径
	 */
	private static String buildFilePath(String filePath) {
		// A path already starting with the root keeps its own directory part; any other path is
		// taken as relative and prefixed with the root.
		if (filePath.startsWith(getSdCardRoot())) {
			return filePath.replace(getFileName(filePath), "");
		} else {
			return getSdCardRoot() + filePath.replace(getFileName(filePath), "");
		}

	}

	/**
	 * Takes the text after the last "/" and keeps it only if it contains a dot. "logs/crash.log"
	 * gives "crash.log", but "logs/data" and "a.txt" (no slash) both give "".
	 */
	private static String getFileName(String filePath) {
		String fileName = "";
		if (filePath.lastIndexOf("/") != -1) {
			fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
		}
		if (!fileName.contains(".")) {
			fileName = "";
		}
		return fileName;
	}

	/**
	 * 显示时间的具体策略
	 * @param paraTime 字符格式
	 */
	public static String formatDisplayTime(String paraTime) {
		// The first formatted date is two days before today and the second is yesterday. Input is
		// read as "yyyy-MM-dd HH:mm…" and must be longer than 16 chars, or "" is returned. Today,
		// yesterday and the day before show a label plus HH:mm. Other dates this year show the
		// first 11 chars, the date and its trailing separator. Older dates show the first 16
		// chars.
		String dispTime="";
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendarT = Calendar.getInstance();
		calendarT.add(Calendar.DAY_OF_YEAR, -2);
		String dayThreeAgo = dateFormat.format(calendarT.getTime());
		calendarT.add(Calendar.DAY_OF_YEAR, 1);
		String dayTwoAgo = dateFormat.format(calendarT.getTime());
		String formatCurTime = dateFormat
				.format(Calendar.getInstance().getTime());
		String formatYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));

		if (paraTime == null || paraTime.length() <= 16) {
			return "";
		} else {
			dispTime = paraTime.substring(0, 16);
			String paraDate = paraTime.substring(0, 10);
			String paraDateYear = paraTime.substring(0, 4);
			if (formatCurTime.equals(paraDate)) {
				dispTime = "今天" + "  " + paraTime.substring(11, 16);
			} else if (dayTwoAgo.equals(paraDate)) {
				dispTime = "昨天" + "  " + paraTime.substring(11, 16);
			} else if (dayThreeAgo.equals(paraDate)) {
				dispTime = "前天" + "  " + paraTime.substring(11, 16);
			} else if (formatYear.equals(paraDateYear)) {
				dispTime = paraTime.substring(0, 11);
			}
			return dispTime;
		}
	}

	/**
	 * 判断最顶部的Activity所属的包名是否为本应用包名
	 * @param context 上下文环境
	 */
	public static boolean isTopActivityInApp(Context context) {
		// True only when the top task's Activity class name starts with this fixed package prefix;
		// a null class name gives false.
		String packageName = "com.albeza.albeza_v2";
		String topActivityClsName = getTopActivityClassName(context);
		return (packageName != null && topActivityClsName != null && topActivityClsName.startsWith(packageName));
	}

	/**
	 * 获取栈顶的Activity名称
	 * @param context 上下文环境
	 */
	public static String getTopActivityClassName(Context context) {
		// Asks for just the top running task and returns its top Activity class name, or null when
		// the list is null or empty.
		ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks(1);
		return (runningTaskInfos != null && !runningTaskInfos.isEmpty()) ? runningTaskInfos.get(0).topActivity.getClassName() : null;
	}

	/**
	 * 判断当前应用程序处于前台还是后台
	 * @param context 上下文
	 */
	public static boolean isAppInBackground(Context context) {
		// An empty task list counts as foreground. Otherwise the app is in the background when the
		// top Activity's package differs from this context's package.
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		boolean isBackground = false;
		if (!tasks.isEmpty() && !tasks.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
			isBackground = true;
			Logger.debug("isBackground: " + true);
		} else {
			Logger.debug("isBackground: " + false);
		}
		return isBackground;
	}

	/**
	 * Tries TelephonyManager.getDeviceId first, falls back to Settings.Secure.ANDROID_ID, and
	 * returns "Unknown" if both are null. The value is written to the debug log.
	 */
	@SuppressLint("MissingPermission")
	@TargetApi(Build.VERSION_CODES.CUPCAKE)
	/**
	 *  获取设备ID
	 */
	public static String getDeviceId2(Context context) {
		// 获取不到IMEI时使用Android id
		TelephonyManager telecomManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String imei = telecomManager.getDeviceId();
		if (imei == null) {
			imei = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		}
		Logger.debug("当前设备IMEI码: " + imei);
		return imei != null ? imei : "Unknown";
	}

	/**
	 * 比较两个版本号a和b的大小
	 * a>b -> return positive
	 * a=b -> return 0
	 * a<b -> return negative
	 */
	public static int compareVersion(String a,String b) throws Exception{
		// Compares segment by segment, first by length and then by string order, so "1.10" vs
		// "1.9" returns 1. When all shared segments are equal, more segments wins: "1.2" vs
		// "1.2.0" returns -1. Results are raw differences, not just -1, 0 or 1.
		if(a==null || b==null)
			throw new Exception("compareVersion error:illegal params.");
		String[] sa = a.split("\\.");//注意此处为正则匹配，不能用".";
		String[] sb = b.split("\\.");
		int minSize = Math.min(sa.length, sb.length);
		int diff = 0;
		for(int i=0;i<minSize;++i){
			diff = sa[i].length()-sb[i].length();
			if(diff!=0)
				return diff;
			diff = sa[i].compareTo(sb[i]);
			if(diff!=0)
				return diff;
		}
		return sa.length-sb.length;
	}


	/**
	 * 判断传入的字符串是否全是中文
	 */
	public static boolean isAllChinese(String str){
		// Each char must lie in U+4E00..U+9FA5. An empty string has no chars to reject, so it
		// returns true.
		boolean flag = false;
		Pattern pattern = Pattern.compile("[\u4e00-\u9fa5]");// 这里编译了一个匹配中文的正则表达式
		char[] chars = str.toCharArray();
		for (int i = 0; i < chars.length; i++)
		{
			if (!pattern.matcher(String.valueOf(chars[i])).matches())
			{
				return flag;
			}
		}
		flag = true;
		return flag;
	}

	/**
	 *  计算长度:中文字符按2计算，其他字符按1计算
	 */
	public static int getChineseAwareLength(String value) {
		// Goes char by char: "ab中" counts 1 + 1 + 2 = 4. A character stored as a surrogate pair
		// counts as two separate 1s.
		int valueLength = 0;

		String chinese="[\u4e00-\u9fa5]";//中文正则
		for (int i = 0; i < value.length(); i++) {
			//获取一个字符
			String temp = value.substring(i, i + 1);
			//判断是否为中文字符
			if (temp.matches(chinese)) {
				//中文字符长度为2
				valueLength += 2;
			} else {
				//其他字符长度为1
				valueLength += 1;
			}
		}
		return valueLength;
	}


	/**
	 * Every run of 11 digits keeps its first and last three digits and masks the middle five, so
	 * "12345678901" becomes "123*****901". Text without such a run is returned unchanged.
	 */
	public static String maskIdNumber(String idNumber){
		if (TextUtils.isEmpty(idNumber)) {
			return  "";
		} else {
			return idNumber.replaceAll("(\\d{3})\\d{5}(\\d{3})", "$1*****$2");
		}
	}

	/**
	 * 计算弹出菜单应该弹出的位置
	 * @param anchorView 触发菜单的view，即显示菜单的大致位置
	 * @param menuView 菜单view
	 * @return int[] 菜单在屏幕显示时左上角的xy坐标值
	 */
	private static int[] computePopupPosition(View anchorView, View menuView) {
		// The menu is always right-aligned: x = screenWidth - menuWidth. It opens above the anchor
		// only when the space below is too small. With screen height 1920, anchor y 1700, anchor
		// height 100 and menu height 300, only 120 px remain below, so y = 1700 - 300 = 1400.
		int[] pos = new int[2];
		int[] location = new int[2];
		anchorView.getLocationOnScreen(location);// 获得触发Popup的view在整个屏幕中的位置
		int anchorViewHeight = anchorView.getHeight();
		int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
		int screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
		menuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);// 调用measure()以获取参数值
		int menuViewHeight = menuView.getMeasuredHeight();
		int menuViewWidth = menuView.getMeasuredWidth();
		boolean isUp = (screenHeight - location[1] - anchorViewHeight < menuViewHeight);//下方空间不足时菜单向上展现
		if (isUp) {
			pos[0] = screenWidth - menuViewWidth;
			pos[1] = location[1] - menuViewHeight;
		} else {
			pos[0] = screenWidth - menuViewWidth;
			pos[1] = location[1] + anchorViewHeight;
		}
		return pos;
	}



}
