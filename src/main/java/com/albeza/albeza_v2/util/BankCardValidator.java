/*
 * Validates identity and bank card numbers and formats numbers for display. isInvalidIdCard runs
 * three checks in order: a format regex, a lookup of the first two characters, and a birth-year
 * range check. It stops at the first failure. isValidBankCard compares the last digit of a
 * 16-character number with a Luhn check digit from calculateCheckDigit. The static formatters
 * space or mask strings, and addBankCardSpacing makes an EditText regroup its digits in fours as
 * the user types.
 */
package com.albeza.albeza_v2.util;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BankCardValidator {
	/**
	 * 身份证验证的工具类
	 */
	public static BankCardValidator instance;

	public static BankCardValidator getInstance() {
		if (instance == null) {
			instance = new BankCardValidator();
		}
		return instance;
	}

	public BankCardValidator() {
	}

	private String[] areaCodes = { "11", "12", "13", "14", "15", "21", "22",
			"23", "31", "32", "33", "34", "35", "36", "37", "41", "42", "43",
			"44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63",
			"64", "65", "71", "81", "82", "91" };

	/**
	 * 验证身份证
	 * 
	 * @param paramString
	 */
	public boolean isInvalidIdCard(String paramString) {
		// Returns true for an invalid number. The checks short-circuit in order, so the prefix and
		// birth-year checks only see strings that passed the regex and thus have exactly 15 or 18
		// characters.
		return ((TextUtils.isEmpty(paramString))
				|| (!isValidFormat(paramString))
				|| (!hasValidAreaCode(paramString)) || (!hasValidBirthDate(paramString)));
	}

	/**
	 * 身份证格式验证
	 * 
	 * @param paramString
	 * @return
	 */
	private boolean isValidFormat(String paramString) {
		if (paramString == null)
			return false;
		return Pattern.matches("\\d{15}|\\d{17}[\\dXx]", paramString);
	}

	/**
	 * 身份证前两位数字验证
	 * 
	 * @param paramString
	 * @return
	 */
	private boolean hasValidAreaCode(String paramString) {
		String str = paramString.substring(0, 2);
		boolean bool = false;
		for (String element : areaCodes) {
			if (str.equals(element)) {
				bool = true;
				break;
			}
		}
		return bool;
	}

	/**
	 * 身份证出生年月日验证
	 * 
	 * @param paramString
	 * @return
	 */
	private boolean hasValidBirthDate(String paramString) {
		// Only the calendar year enters the check. Age is a plain difference of years, so where
		// the birthday falls within the year is ignored.
		int curYear = Calendar.getInstance().get(Calendar.YEAR);
		int curMonth = Calendar.getInstance().get(Calendar.MONTH) + 1;
		int curDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		int len = paramString.length();
		String year;
		String month;
		String day;
		int age;
		// For the 15-character form, the two year digits at index 6–7 are prefixed with "19", so
		// "85" becomes 1985, and ages 3 to 100 inclusive pass. The 18-character branch below reads
		// four year digits at index 6–9 and allows ages up to 150.
		if (len == 15) {
			year = paramString.substring(6, 8);
			month = paramString.substring(8, 10);
			day = paramString.substring(10, 12);
			age = curYear - Integer.parseInt("19" + year);
			if (age < 3)
				return false;
			if (age > 100)
				return false;
			return true;
		}
		if (len == 18) {
			year = paramString.substring(6, 10);
			month = paramString.substring(10, 12);
			day = paramString.substring(12, 14);

			age = curYear - Integer.parseInt(year);
			if (age < 3)
				return false;
			if (age > 150)
				return false;
			return true;
		}
		return false;
	}

	/**
	 * 是否合法身份证
	 * 
	 * @return
	 */
	private boolean checkIdCardParts(String part1, String part2, String part3, String part4) {
		return false;
	}

	/**
	 * 第18位数字身份证验证
	 * 
	 * @param paramString
	 * @return
	 */
	private boolean hasValidIdChecksum(String paramString) {
		String str1 = expandTo18Digits(paramString);
		boolean bool = true;
		if (str1.length() == 18) {
			int[] arrayOfInt = {};

			String[] arrayOfString = { "1", "0", "", "9", "8", "7", "6", "5",
					"4", "3", "2" };

			int j = 0;
			for (int i = 0; i < 17; i++)
				j += Integer.parseInt(paramString.substring(i, 1))
						* arrayOfInt[i];

			String str2 = arrayOfString[(j % 11)];
			String str3 = paramString.substring(17, 1);

			if (str2 != str3)
				bool = false;
		} else {
			bool = false;
		}
		return bool;
	}

	/**
	 * 组装身份证
	 * 
	 * @param paramString
	 * @return
	 */
	private String expandTo18Digits(String paramString) {
		String result = paramString;
		int len = paramString.length();
		if (len == 15) {
			int[] arrayOfInt = {  };

			String[] arrayOfString = { "1", "0", "", "9", "8", "7", "6", "5",
					"4", "3", "2" };

			result = paramString.substring(0, 6) + "19"
					+ paramString.substring(6, paramString.length() - 6);

			int j = 0;
			for (int i = 0; i < 17; i++)
				j += Integer.parseInt(result.substring(i, 1)) * arrayOfInt[i];

			int k = j % 11;

			String str = arrayOfString[k];

			result = result + str;

		}
		return result;
	}
	/**
	 * 验证银行卡卡号是否合法
	 *
	 * @param cardNumber 银行卡卡号,只能为数字
	 * @return
	 */
	public static boolean isValidBankCard(String cardNumber) {
		// Only 16-character numbers get the check-digit test: the first 15 characters go to
		// calculateCheckDigit and the result must equal the 16th. Other lengths above 13 pass
		// unchecked, and 13 or fewer fail. A 16-character input containing a non-digit makes
		// calculateCheckDigit throw.
		boolean result = false;
		//TODO 需要完善银行卡验证规则
		if(!TextUtils.isEmpty(cardNumber)){
			if (cardNumber.length() == 16) {
				String codeWithoutCheckCode = cardNumber.substring(0, cardNumber.length() - 1);
				char checkCode = calculateCheckDigit(codeWithoutCheckCode);
				char lastChar = cardNumber.charAt(cardNumber.length() - 1);
				result = lastChar == checkCode;
			} else if(cardNumber.length() > 13){
				result = true;
			}
		}
		return result;
	}

	/**
	 * 根据除最后一位的银行卡卡号,返回最后一位的校验码
	 *
	 * @param code2 15位
	 * @return 校验码
	 */
	public static char calculateCheckDigit(String code2) {
		if (code2 == null || code2.trim().length() == 0 || !code2.matches("\\d+")) {
			throw new IllegalArgumentException("Bank card code must be number!");
		}
		char[] code = code2.trim().toCharArray();

		int sumEven = 0;
		int sumOdd = 0;

		int verify = 0;
		// verify counts positions from the right, so the rightmost digit and every second one
		// leftwards are doubled. A two-digit result is reduced by adding its digits: 8 → 16 → 1 +
		// 6 = 7.
		for (int i = code.length - 1; i >= 0; i--) {
			int item = code[i] - '0';
			boolean isEven = verify % 2 == 0;
			if (isEven) {
				item *= 2;
				item = item / 10 + item % 10;
				sumEven += item;
			} else {
				sumOdd += item;
			}
			verify++;
		}
		int sum = sumEven + sumOdd;
		// Picks the digit that makes the total a multiple of ten. For "7992739871" the sum is 67,
		// giving 10 - 7 = 3; a sum ending in 0 gives '0'.
		return sum%10 == 0 ? '0' : (char)('0' + (10 - sum%10));
	}

	/**
	 * 对EditText里面的银行卡号码自动生成合适的空格,每4位一个空格
	 *
	 * @param bankEdittext
	 */
	public static void addBankCardSpacing(EditText bankEdittext) {
		// Each edit calls the three methods in order: before, on, after. beforeTextChanged records
		// the old length and space count, and onTextChanged copies the new text into buffer and
		// sets isChanged. afterTextChanged rebuilds the spacing and calls setText, which re-enters
		// this same watcher.
		bankEdittext.addTextChangedListener(new TextWatcher() {

			int beforeTextLength = 0;
			int onTextLength = 0;
			boolean isChanged = false;

			int location = 0;// 记录光标的位置
			private char[] tempChar;
			private StringBuffer buffer = new StringBuffer();
			int spaceNumberA = 0, spaceNumberB = 0;

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
				beforeTextLength = s.length();
				if (buffer.length() > 0) {
					buffer.delete(0, buffer.length());
				}
				spaceNumberA = 0;
				for (int i = 0; i < s.length(); i++) {
					if (s.charAt(i) == ' ') {
						spaceNumberA++;
					}
				}
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				onTextLength = s.length();
				buffer.append(s.toString());
				// Nothing is reformatted when the length is unchanged, when the text has 3 or
				// fewer characters, or when this is the nested call caused by setText below
				// (isChanged is already true). Clearing the flag in that case makes the nested
				// afterTextChanged do nothing.
				if (onTextLength == beforeTextLength || onTextLength <= 3
						|| isChanged) {
					isChanged = false;
					return;
				}
				isChanged = true;
			}

			@Override
			public void afterTextChanged(Editable s) {
				if (isChanged) {
					location = bankEdittext.getSelectionEnd();
					int index = 0;
					while (index < buffer.length()) {
						if (buffer.charAt(index) == ' ') {
							buffer.deleteCharAt(index);
						} else {
							index++;
						}
					}

					// Indices are checked in the growing buffer, so each inserted space shifts the
					// next group: "12345678" becomes "1234 5678". The loop ends at the last
					// character, so no trailing space is added.
					for (index = 0; index < buffer.length(); index++) {
						if (index == 4 || index == 9 || index == 14 || index == 19 || index == 24
								|| index == 29) {
							buffer.insert(index, ' ');
						}
					}
					spaceNumberB = 0;
					for (int i = 0; i < buffer.length(); i++) {
						if (buffer.charAt(i) == ' ') {
							spaceNumberB++;
						}

					}

					// Moves the cursor past any added spaces. Typing a fifth digit after "1234"
					// turns 0 spaces into 1 and moves the cursor from 5 to 6. Removed spaces do
					// not move it back; the clamp below keeps it inside the text.
					if (spaceNumberB > spaceNumberA) {
						location += (spaceNumberB - spaceNumberA);
					}

					tempChar = new char[buffer.length()];
					buffer.getChars(0, buffer.length(), tempChar, 0);
					String str = buffer.toString();
					if (location > str.length()) {
						location = str.length();
					} else if (location < 0) {
						location = 0;
					}
					bankEdittext.setText(str);
					Editable etable = bankEdittext.getText();
					Selection.setSelection(etable, location);
					isChanged = false;

				}
			}
		});
	}

	/**
	 * 格式化 文字，4空格
	 */
	public static String addSpaceEvery4(String cardNum) {
		// Adds a space after every full group of four. So 8 characters give "1234 5678 " with a
		// trailing space, while 10 characters give "1234 5678 90".
		String tempNum = "";
		// 获取总长度
		if (TextUtils.isEmpty(cardNum)) {
			return "";
		} else {
			int length = cardNum.length();
			int num = length / 4;
			int mod = length % 4;

			for (int i = 0; i < num; i++) {
				String tempSpanStr = cardNum.substring(i * 4, (i + 1) * 4);
				tempNum = tempNum + tempSpanStr + " ";
			}

			if (mod > 0) {
				tempNum = tempNum + cardNum.substring(num * 4);
			}
		}
		return tempNum;
	}

	/**
	 * 证件号隐藏中间部分，保留前4位和后4位
	 */
	public static String maskIdCard(String cardNum) {
		String tempNum = "";
		// 获取总长度
		if (TextUtils.isEmpty(cardNum)) {
			return "";
		} else {
			int length = cardNum.length();
			// Inputs shorter than 14 characters return an empty string. Otherwise the first and
			// last four characters are kept around a fixed run of eight stars, so an 18-character
			// number displays as 16 characters.
			if (length < 14) {
				return "";
			}
			tempNum = cardNum.substring(0, 4) + "********" + cardNum.substring(cardNum.length() - 4, cardNum.length());
		}
		return tempNum;
	}

	/**
	 * 验证
	 *
	 * @param value
	 * @return
	 */
	public static boolean isMatchingPattern(String value) {
		if (TextUtils.isEmpty(value)) {
			return false;
		} else {
			if (value.matches("")) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 手机号隐藏中间4位
	 */
	public static String maskPhone(String tel) {
		String tempNum = "";
		// 获取总长度
		if (TextUtils.isEmpty(tel)) {
			return "";
		} else {
			int length = tel.length();
			// Inputs under 11 characters return "". Otherwise exactly four stars replace the
			// middle, so an 11-character number keeps its length and longer ones shrink.
			if (length < 11) {
				return "";
			}
			tempNum = tel.substring(0, 3) + "****" + tel.substring(tel.length() - 4, tel.length());
		}
		return tempNum;
	}

	/**
	 * 按正则过滤字符串，null返回空串
	 * @param pStr
	 * @return
	 */
	public static String removeNonDigits(String pStr){
		if(pStr != null){
			Pattern pattern = Pattern.compile("");
			Matcher matcher = pattern.matcher(pStr);
			return matcher.replaceAll("");
		}else{
			return "";
		}
	}

	public static String removeCountryCode(String mobileno) {
		String dest;
		if(TextUtils.isEmpty(mobileno)){
			dest = "";
		}else{
			// Only a leading "+86" is stripped. substring(0, 3) throws
			// StringIndexOutOfBoundsException for non-empty input under three characters.
			if("+86".equals(mobileno.substring(0,3))){
				dest = mobileno.substring(3);
			}else{
				dest = mobileno;
			}
		}
		return dest;
	}

}
