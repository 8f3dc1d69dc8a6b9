/*
 * Maps a class's year to a display grade name through a lazily created singleton.
 */
package com.bririvia.Model;

import com.bririvia.api.settings.CommonInfoApi;
import com.bririvia.wutopon.WTPApplication;
import com.bririvia.wutopon.org.R;

import java.io.Serializable;
import java.util.HashMap;

public class YearBean implements Serializable {

	public static YearBean mInstance = null;
	static HashMap<String, String> map = new HashMap<String, String>();
	
	/**
	 * 单例模式
	 */
	public static YearBean getInstance() {
		// Only the first call creates the instance, and only that call starts the CommonInfoApi
		// request that uses YearGradeMap.
		if (mInstance == null) {
			mInstance = new YearBean();
			initYearToGradeMap();
		}
		return mInstance;
	}

	/**
	 * 初始化并获取到最新的年对应年级的缓存Map
	 * 
	 */
	public static void initYearToGradeMap() {
		YearGradeMap yearGradeMap = new YearGradeMap();
		CommonInfoApi api = new CommonInfoApi();
		api.request(yearGradeMap, true);
	}
	
	/**
	 * 根据传入的年份返回对应的年级
	 */
	public String getYearToGrade(String year) {

		String ret = "";
		// The result is an empty string while the map is empty. Once the map has entries, a year
		// with no entry gets the default roster class string from resources.
		if (map != null && map.size() > 0) {
			if (map.get(year) != null) {
				ret = map.get(year);
			} else {
				ret = WTPApplication.getInstance().getResources()
						.getString(R.string.roster_default_class_str);
			}
		}

		return ret;
	}

}
