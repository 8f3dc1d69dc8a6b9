package com.bririvia.Model;

import android.content.Context;
import android.text.TextUtils;

import com.android.appcommonlib.util.PreferenceHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 机构的托管类型列表，缓存在本地。
 */
public class TypeList {

	private final static String Tag = "TypeList";
	private static TypeList mInstance;

	public ArrayList<TypeInfo> typeInfos;

	/**
	 * Lazily restores the cached list from preferences; returns null when nothing was stored.
	 */
	public static TypeList getInstance(Context context) {
		if(mInstance == null) {
			String str = PreferenceHelper.getInstance(context).getString(Tag);
			if(!TextUtils.isEmpty(str)) {
				Gson gson = new Gson();
				mInstance = gson.fromJson(str, TypeList.class);
			}
		}
		return mInstance;
	}

	/**
	 * A null list stores an empty string, so the next getInstance after a restart returns null.
	 */
	public static void updateTypeList(Context context, TypeList list) {
		PreferenceHelper.getInstance(context).putString(Tag, list == null ? "" : list.toString());
		mInstance = list;
	}

	@Override
	public String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
