/*
 * Describes one roster entry, meaning a person in a class, together with their tags, care types,
 * parents and call tasks. The object also carries list-display state: RosterCountList sets hasShow
 * and count to draw one header per year group. Helper getters turn the sex code and the tag lists
 * into display text.
 */
package com.bririvia.Model;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;

public class Roster implements Serializable {

	public String year;
	public String grade;    //年级
	
	public int state;
	public Integer id;
	public Integer user_id;//用户编号
	public String user_name;//姓名
	public String user_sex;//性别

	public String user_img;
	public String remarks;
	public Integer apply_id;
	public Integer cm_id;//班级编号
	public Integer teacher_id;//老师编号
	public String tg_zt;
	public Integer cm_institution_id;//机构ID
	public String cm_institution_name;//机构名称
	public String update_date;
	public String update_by;

	public String tg_zt_name;//态度名称，值直接是'坐姿不正 ，'
	public String create_date;//创建时间
	public String user_type_name; //关系名称：老师、家长
	public ArrayList<TypeInfo> tg_type;
	public ArrayList<Tags> tag;//标签

	public ArrayList<UserInfo> parent;
	public ArrayList<CallInfo> callTask;

	/**
	 * This defaults to true when the JSON omits the field.
	 */
	public boolean del_flag = true;
	/**
	 * RosterCountList sets this true only on the first entry of each year group.
	 */
	public boolean hasShow = false;
    public boolean hasCheck = false;	//名单是否被选中
    /**
     * This is meaningful only on an entry whose hasShow is true. Other entries keep their prior
     * value.
     */
    public int count;	//同一个年份组的数量

	public Integer create_by;
	public OrgInfo institutionResponse;

	/**
	 * 获取性别名称
	 */
	public String getSexName() {
		// A null or unrecognized value falls back to the male label, the same as "male".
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

	public String getTagName() {
		String names = "";

		if (tag != null && tag.size() > 0) {
			for (int i = 0; i < tag.size(); i++) {
				// Each name is followed by a space, so any non-empty result ends with a trailing
				// space.
				names += tag.get(i).tag_name + " ";
			}
		}

		return names;
	}

	/**
	 * Joins the care type (tg_type) names, each followed by a space; empty string when the list is null or
	 * empty.
	 */
	public String getTgTypeName() {
		String tag = "";

		if (tg_type != null && tg_type.size() > 0) {
			for (int i = 0; i < tg_type.size(); i++) {
				tag += tg_type.get(i).name + " ";
			}
		}

		return tag;
	}

	@Override
	public String toString() {
		Gson gson = new Gson();
		// Gson leaves static members out of this JSON.
		return gson.toJson(this);
	}
}
