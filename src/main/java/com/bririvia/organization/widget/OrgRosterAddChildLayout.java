package com.bririvia.organization.widget;

import android.content.Context;
import android.widget.LinearLayout;

import com.bririvia.Model.Roster;
import com.bririvia.Model.SessionInfo;
import com.bririvia.Model.Tags;
import com.bririvia.Model.TypeInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加/修改学员页的学生表单：头像、姓名、性别、年级、入学年份、托管类型、标签和托管状态。PENDING(rosterform)
 */
public class OrgRosterAddChildLayout extends LinearLayout {

    public OrgRosterAddChildLayout(Context context) {
        super(context);
    }

    public String getAvatarImagePath() {
        return null;
    }

    public String getGradeStr() {
        return null;
    }

    public CharSequence getChildName() {
        return null;
    }

    /**
     * "male" or "female".
     */
    public String getSexStr() {
        return null;
    }

    public String getStudentYearStr() {
        return null;
    }

    public List<TypeInfo> gettypeSel() {
        return null;
    }

    public List<Tags> gettagsSel() {
        return null;
    }

    public String gettg_ztStr() {
        return null;
    }

    public void initAddRosterView(Roster roster) {
    }

    public void initRosterView(Roster roster) {
    }

    /**
     * The grade names, with a default class entry last.
     */
    public void initGradeDialogs(String[] grades) {
    }

    /**
     * Labels read "year(grade)", in the order of sessions.
     */
    public void initYearDialogs(ArrayList<SessionInfo> sessions, String[] labels) {
    }
}
