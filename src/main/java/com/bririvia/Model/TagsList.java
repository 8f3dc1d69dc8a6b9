package com.bririvia.Model;

import android.content.Context;
import android.text.TextUtils;

import com.android.appcommonlib.util.PreferenceHelper;
import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * 机构的标签设置，缓存在本地。
 */
public class TagsList {

	private final static String Tag = "TagsList";
	private static TagsList mInstance;

	public ArrayList<Tags> tagsList;

	/**
	 * Lazily restores the cached tags from preferences; returns null when nothing was stored.
	 */
	public static TagsList getInstance(Context context) {
		if(mInstance == null) {
			String str = PreferenceHelper.getInstance(context).getString(Tag);
			if(!TextUtils.isEmpty(str)) {
				Gson gson = new Gson();
				mInstance = gson.fromJson(str, TagsList.class);
			}
		}
		return mInstance;
	}

	/**
	 * A null list stores an empty string, so the next getInstance after a restart returns null.
	 */
	public static void updateTagsList(Context context, TagsList list) {
		PreferenceHelper.getInstance(context).putString(Tag, list == null ? "" : list.toString());
		mInstance = list;
	}

	@Override
	public String toString() {
		Gson gson = new Gson();
		return gson.toJson(this);
	}
}
