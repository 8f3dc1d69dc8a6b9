/*
 * Represents the logged-in user of any type and keeps one process-wide copy of it. getInstance
 * lazily parses the JSON saved in preferences under the key "UserInfo". updateUserInfo stores
 * toString's JSON and replaces the cached copy. getInstance returns null until something non-empty
 * has been saved. Any field added here is persisted automatically through Gson.
 */
package com.bririvia.Model;

import android.content.Context;
import android.text.TextUtils;

import com.android.appcommonlib.util.log.LogUtil;
import com.android.appcommonlib.util.PreferenceHelper;
import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 是指不同种类的用户的基类
 * 
 * 家长、老师、企业用户 都是指UserInfo
 * 
 */
public class UserInfo implements Serializable {

	private final static String Tag = "UserInfo";
    private static UserInfo mInstance;

	public String user_type;//用户类型：企业、家长、老师、新用户
	public Integer user_id;//用户编号
	public String user_name;//用户姓名

	public String user_sex;
	public String year;
	public String user_img;

	//家长
	public String child_name; //学生姓名：异步强制更新才回来
	public String user_phone; 
	
	//机构
	public OrgInfo instition_info;
	//老师
	public String duties_name;	//职务
	
	public String sex;
	public String typeName;
	public String user_type_name;	//关系名称：老师、家长
	public String parent_type;//家长关系
	public boolean roleType = false;
	public String ring_id;//id唯一标识
	
	/**
	 * This reads sex, whereas getUserSexName reads user_sex. A null or unrecognized value gives
	 * the male label.
	 */
	public String getSexName() {
		String tag = "男";
		if(sex != null) {
			if (sex.equals("male")) {
				tag = "男";
			} else if (sex.equals("female")) {
				tag = "女";
			}
		}
		
		return tag;
	}
	
	/**
	 * This works the same way as getSexName but uses the user_sex field.
	 */
	public String getUserSexName() {
		String tag = "男";
		if(user_sex != null) {
			if (user_sex.equals("male")) {
				tag = "男";
			} else if (user_sex.equals("female")) {
				tag = "女";
			}
		}
		
		return tag;
	}
	
	public static UserInfo getInstance(Context context) {
		if(mInstance == null) {
			String str = PreferenceHelper.getInstance(context).getString(Tag);
			if(!TextUtils.isEmpty(str)) {
				Gson gson = new Gson();
				mInstance = gson.fromJson(str, UserInfo.class);
			}
		}
	    return mInstance;
	}
	
	public static void updateUserInfo(Context context, UserInfo bean) {
		// A null bean stores an empty string, so the next getInstance returns null rather than
		// reloading the old user.
		PreferenceHelper.getInstance(context).putString(Tag, bean == null ? "" : bean.toString());
	    mInstance = bean;
	    
	    if(bean != null) {
	    	LogUtil.log("geolo", "更新用户信息：userName:" + bean.user_name + " , child_name:" + bean.child_name);
	    }
	}

	@Override
	public String toString() {
		Gson gson = new Gson();
		// Gson leaves static fields out, so neither Tag nor mInstance ends up in the stored JSON.
		return gson.toJson(this);
	}
}
