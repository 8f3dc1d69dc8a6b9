/*
 * Static helpers over PreferenceHelper for the login flag, account and password, the sound,
 * vibration and admin-role flags, and the current date or time as text. Flags are stored as the
 * strings "true" or "false" and read back with a default when unset, so every key this class
 * writes holds a string.
 */
package com.bririvia.wutopon;

import android.content.Context;

import com.android.appcommonlib.util.PreferenceHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The login state, the saved account and the settings, kept in preferences, and the current date and
 * time in the forms the screens use.
 */
public class BaseInfo {

	private static final String LOGIN_STATUS = "login_status";
	private static final String LOGIN_ACCOUNT = "login_account";
	private static final String LOGIN_PASSWORD = "login_password";
	private static final String SOUND_STATUS = "sound_status";
	private static final String SHOCK_STATUS = "shock_status";
	private static final String ROLE_TYPE = "has_role_type";

	/**
	 * A boolean is stored as its string form, e.g. true becomes "true"; getBoolean turns it back.
	 */
	private static void putBoolean(Context context, String key, boolean value) {
		PreferenceHelper.getInstance(context).putString(key, String.valueOf(value));
	}

	/** Unset reads as the default. */
	private static boolean getBoolean(Context context, String key, boolean defaultValue) {
		String value = PreferenceHelper.getInstance(context).getString(key);
		// Anything other than a case-insensitive "true" parses to false, so only null or empty
		// gives the default. Example: an unset sound_status reads true, "TRUE" reads true, and
		// "yes" reads false.
		return value == null || value.length() == 0 ? defaultValue : Boolean.parseBoolean(value);
	}

	public static void setLoginStatus(Context context, boolean status) {
		putBoolean(context, LOGIN_STATUS, status);
	}

	public static boolean getLoginStatus(Context context) {
		// The default is false, so a fresh install counts as logged out.
		return getBoolean(context, LOGIN_STATUS, false);
	}

	public static void setLoginAccount(Context context, String account) {
		PreferenceHelper.getInstance(context).putString(LOGIN_ACCOUNT, account);
	}

	public static String getLoginAccount(Context context) {
		return PreferenceHelper.getInstance(context).getString(LOGIN_ACCOUNT);
	}

	public static void setLoginPasswrod(Context context, String password) {
		PreferenceHelper.getInstance(context).putString(LOGIN_PASSWORD, password);
	}

	public static String getLoginPasswrod(Context context) {
		// Returns what PreferenceHelper gives for the key; SplashActivity uses TextUtils.isEmpty
		// on it, which treats null and empty alike.
		return PreferenceHelper.getInstance(context).getString(LOGIN_PASSWORD);
	}

	/** 新消息声音提醒，默认开 */
	public static void setSoundStatus(Context context, boolean status) {
		putBoolean(context, SOUND_STATUS, status);
	}

	public static boolean getSoundStatus(Context context) {
		return getBoolean(context, SOUND_STATUS, true);
	}

	/** 新消息震动提醒，默认开 */
	public static void setShockStatus(Context context, boolean status) {
		putBoolean(context, SHOCK_STATUS, status);
	}

	public static boolean getShockStatus(Context context) {
		return getBoolean(context, SHOCK_STATUS, true);
	}

	/** 是否机构管理员 */
	public static void setHasRoleType(Context context, boolean hasRoleType) {
		putBoolean(context, ROLE_TYPE, hasRoleType);
	}

	public static boolean getHasRoleType(Context context) {
		return getBoolean(context, ROLE_TYPE, false);
	}

	/** yyyy-MM-dd */
	public static String getCurrentDate() {
		return format("yyyy-MM-dd");
	}

	/** yyyy-MM-dd HH:mm:ss */
	public static String getCurrentTime() {
		return format("yyyy-MM-dd HH:mm:ss");
	}

	/** HH:mm */
	public static String getCurrentHourMinute() {
		return format("HH:mm");
	}

	private static String format(String pattern) {
		// A new SimpleDateFormat is made on each call, since the class is not thread-safe.
		// Locale.CHINA fixes the digits and separators, so a time of 14:05 gives "14:05" from
		// getCurrentHourMinute.
		return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
	}
}
