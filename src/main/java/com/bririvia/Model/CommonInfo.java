/*
 * Holds the shared lookup lists (user types, sessions, grades) and keeps one process-wide copy of
 * them. getInstance lazily parses the JSON stored in preferences under the key "CommonInfo", and
 * updateCommonInfo saves toString's JSON and replaces the cached copy. getInstance returns null
 * until something non-empty has been saved.
 */
package com.bririvia.Model;

import android.content.Context;
import android.text.TextUtils;

import com.android.appcommonlib.util.PreferenceHelper;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class CommonInfo implements Serializable {

	private final static String Tag = "CommonInfo";
	private static CommonInfo mInstance;

	public ArrayList<UserType> userType;    //用户类型，家长、老师等
	public ArrayList<SessionInfo> session;  //开课时间
	public ArrayList<SessionInfo> grade;    //开课年级
	
	public static CommonInfo getInstance(Context context) {
		if(mInstance == null) {
			String str = PreferenceHelper.getInstance(context).getString(Tag);
			if(!TextUtils.isEmpty(str)) {
				Gson gson = new Gson();
				mInstance = gson.fromJson(str, CommonInfo.class);
			}
		}
		return mInstance;
	}
	
	public static void updateCommonInfo(Context context, CommonInfo info) {
		
		// A null info stores an empty string, so getInstance keeps returning null instead of
		// reloading the old data.
		PreferenceHelper.getInstance(context).putString(Tag, info == null ? "" : info.toString());
		mInstance = info;
	}

	@Override
	public String toString() {
		Gson gson = new Gson();
		// Gson skips static fields, so only the three lists are written, not Tag or the cached
		// instance.
		return gson.toJson(this);
	}
}
