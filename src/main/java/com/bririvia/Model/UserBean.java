package com.bririvia.Model;

import android.content.Context;
import android.text.TextUtils;

import com.android.appcommonlib.util.PreferenceHelper;
import com.google.gson.Gson;

/**
 * 登录后的账号信息：机构编号、用户类型、IM账号编号。登录请求的回复即存为此对象。
 */
public class UserBean {

	private final static String Tag = "UserBean";
	private static UserBean mInstance;

	public int institution_id;	//机构编号
	public String user_type;	//用户类型
	public String service_id;	//IM账号编号
	public Integer user_id;		//用户编号

	/**
	 * Lazily loads the account from preferences as JSON; returns null when none was saved.
	 */
	public static UserBean getInstance(Context context) {
		if(mInstance == null) {
			String str = PreferenceHelper.getInstance(context).getString(Tag);
			if(!TextUtils.isEmpty(str)) {
				Gson gson = new Gson();
				mInstance = gson.fromJson(str, UserBean.class);
			}
		}
		return mInstance;
	}

	/**
	 * Passing null clears the saved account and the in-memory copy together; a later getInstance
	 * returns null.
	 */
	public static void updateUserBean(Context context, UserBean bean) {
		PreferenceHelper.getInstance(context).putString(Tag, bean == null ? "" : bean.toString());
		mInstance = bean;
	}

	@Override
	public String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
