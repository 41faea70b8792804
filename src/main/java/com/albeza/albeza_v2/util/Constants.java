/*
 * Gathers the app's shared constants: short string keys, Chinese display texts, validation regular
 * expressions, numeric codes and request codes, plus nested groups of parameter keys, code values
 * and server settings. Fields of an interface are implicitly public, static and final, and its
 * nested types are implicitly public and static, so each value is reached as Constants.name or
 * through a nested type such as Constants.ServerConfig.
 */
package com.albeza.albeza_v2.util;

public interface Constants {
	public static final String createStartTime = "create_start_time";
	public static final String createEndTime = "create_end_time";
	public static final String hasChild = "has_child";
	public static final String isDirectChild = "isDirectChild";
	public static final String deviceSn = "device_sn";
	public static final String terminalNumber = "terminal_number";
	public static final String psamNumber = "psam_number";
	public static final String deviceStatus = "device_status";
	public static final String deviceType = "device_type";
	public static final String merchantName = "merchant_name";
	public static final String deviceIssueFlag = "device_issue_flag";
	
	//找回密码，修改密码
	public static final String findPwd = "find_pwd";
	public static final String modifyPwd = "modify_pwd";
	public static final String newsCenter = "news_center";
	public static final String userId = "user_id";
	public static final String newsId = "news_id";
	public static final String newsTitle = "news_title";
	public static final String createTime = "create_time";
	public static final String isHistory = "is_history";
	public static final String newsContent = "news_content";
	public static final String messageImg = "message_img";
	public static final String link = "link";
	// 反馈意见
	public static final String problemType = "problem_type";

	public static final String productList = "product_list";
	// 传递bp_id
	public static final String bpId = "bp_id";
	// 传递bp_name
	public static final String bpName = "bp_name";

	/**
	 * A compile-time constant is copied into each class that reads it, so changing it means
	 * rebuilding those classes.
	 */
	public static final int pageSize = 100;

	// 收益比率
	public static final String profitRate = "收益比率";
	// 代理成本
	public static final String agentCost = "代理成本";

	public static final String loadingMessage = "加载中，请稍等";

	// 判断是否包含中文、英文、数字
	public static final String alphaNumChineseRegex = "^[a-zA-Z0-9\\u4E00-\\u9FA5]+$";


	// 判断字母或者数字
	public static final String letterOrDigitRegex = "^([A-Za-z]+)|([0-9]+)$";

	public static final String cardType = "card_type";
	public static final String activityType = "activity_type";
	public static final String activityValue = "activity_value";

	public static final String sysValue = "sys_Value";
	public static final String sysName = "sys_Name";
	public static final String title = "title";
	public static final String canpsQuery = "canps_query";
	public static final String agreement = "agreement";

	/**
	 * These repeat codeZero, codeOne, codeFifteen and codeSixteen from CodeValues with the same
	 * values.
	 */
	public static final int codeZero = 0;
	public static final int codeOne = 1;
	public static final int codeFifteen = 15;
	public static final int codeSixteen = 16;



	/**
	 * Shifting 0xB2 into the top byte gives an ARGB int with alpha 0xB2 and zero red, green and
	 * blue; bit 31 is set, so the int value is negative.
	 */
	public static final int transparentBlack  = 0xB2 << 24;

	public static final int codeTwenty = 20;

	public static final String merchantNo = "merchant_no";
	public static final String merchantType = "merchant_type";
	public static final String merchantQuery = "merchant_query";
	public static final String merchantQueryCriteria = "merchant_query_cri";
	public static final String tradeQuery = "trade_query";
	public static final String tradeQueryCriteria = "trade_query_cri";

	/**
	 * 传递图片路径
	 */
	public static final String filePathKey = "filePath";
	public static final String photo = "photo";
	public static final String imgFile = "imgFile";

	public static final String itemId = "itemId";
	public static final String list = "list";

	public static final String fixedAmount = "固定金额";

	public static final int requestCode101 = 101;

	public static final int requestCode102 = 102;

	public static final int requestCode103 = 103;

	public static final int requestCode104 = 104;

	public static final int requestCode105 = 105;

	public static final int requestCode106 = 106;


	//手势登录
	public static final String loginPhone = "login_phone";
	public static final String loginPassword = "login_password";
	public static final String gestureLoginActivity = "GestureLoginActivity";
	public static final String gestureOtherLogin = "GestureOtherLogin";
	public static final String gestureOtherForget = "GestureOtherforget";

	public static final String tag = "TAG";
	//匹配数字或%
	public static final String numberRegex = "(\\d+(\\.\\d+)?%?)|((\\d+(\\.\\d+)?)~(\\d+(\\.\\d+)?)%~(\\d+(\\.\\d+)?))|((\\d+(\\.\\d+)?)%\\+(\\d+(\\.\\d+)?))";

	//设置姓名字符限制为10
	public static final String nameRegex = "[\u4E00-\u9FA5_a-zA-Z]{1,10}";
	public static final String isSingle = "is_single";
	public static final String intentFlag = "intent_flag";
	public static final String myMerchant = "my_merchant";
	public static final String todayMerchant = "today_merchant";
	public static final String weekTrade = "week_trade";
	public static final String weekProfit = "week_profit";
	public static final String personRole = "person_role";
	public static final String personStatus = "person_status";
	public static final String profitInfo = "profit_info";
	public static final String agentId = "agent_id";
	public static final String agentName = "agent_name";

	/**
	 * Further key strings grouped on their own; bpId holds the same text as the outer bpId, so
	 * either name gives the same key.
	 */
	interface ParamKeys {
		String paperFile = "PaperFile";
		String rate = "Rate";
		String limit = "Limit";
		String merType = "MerType";
		String bpId = "bp_id";
		String merNo = "mer_no";
		String merPhone = "mer_phone";
		String sno = "sno";
		String agentAddInfo = "agentAddInfo";

		String agentAddList = "agent_add_list";

		String happyBackDataList = "happybackdata_list";
		String shareDataList = "sharedata_list";
		String bpIdList = "bpid_list";
	}

	/**
	 * Code码表具体数字定义
	 */
	interface CodeValues {
		/**
		 * codeEightB and codeNineB equal codeEight and codeNine, so a switch cannot use both names
		 * of a pair as case labels.
		 */
		int codeZero = 0;

		int codeOne = 1;

		int codeFifteen = 15;

		int codeTwo = 2;
		int codeThree = 3;
		int codeFour = 4;
		int codeFive = 5;
		int codeSix = 6;
		int codeSeven = 7;
		int codeEight = 8;
		int codeNine = 9;
		int codeSixteen = 16;
		int codeSeventeen = 17;
		int codeEightB = 8;
		int codeNineB = 9;
		int codeTen = 10;
		int codeEleven = 11;
		int codeTwelve = 12;
		int codeThirteen = 13;
		int codeFourteen = 14;
	}

	/**
	 * Unlike the other constants, apiHost, apiPort, websiteUrl and agreementUrl are not final, so
	 * code can change them at runtime; the port is a String, like the portStr that
	 * GrpcTaskRunner.connectGrpc parses with Integer.parseInt.
	 */
	class ServerConfig{
		public static final String videoUrl = "http://video.example/app/video_sdb.php";    //视频教程
		public static String apiHost = "api.example";
		public static String apiPort = "27009";

		public static String websiteUrl = "http://www.website.example/";  //官网地址

		public static String agreementUrl = "file:///android_asset/agreement.html";  // 用户协议

	}
}
