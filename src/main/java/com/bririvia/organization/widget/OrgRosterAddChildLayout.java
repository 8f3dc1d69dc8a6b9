/*
 * Binds the student form's views, fills the type and tag rows with one check box per cached item,
 * and registers a ChildPictureListener when the host is a BasePictureActivity. The package's
 * ChildClickListener, ChildDialogListener and ChildPictureListener read and write its
 * package-visible fields, so those fields are the form's shared state. initRosterView fills the
 * form from a Roster. initYearDialogs and initGradeDialogs must be called before the year and
 * grade rows respond, and the getters read the values back for saving.
 */
package com.bririvia.organization.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bririvia.Model.Roster;
import com.bririvia.Model.SessionInfo;
import com.bririvia.Model.Tags;
import com.bririvia.Model.TagsList;
import com.bririvia.Model.TypeInfo;
import com.bririvia.Model.TypeList;
import com.bririvia.wutopon.Activity.BasePictureActivity;
import com.bririvia.wutopon.org.R;
import com.bririvia.wutopon.ui.dialog.ListDialog;
import com.bririvia.wutopon.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加/修改学员页的学生表单：头像、姓名、性别、年级、入学年份、托管类型、标签和托管状态。
 * The care types and tags to choose are the cached TypeList and TagsList. The avatar is picked
 * through the host's picture panel and uploaded; getAvatarImagePath is the uploaded address.
 */
public class OrgRosterAddChildLayout extends LinearLayout {

    private ImageView avatarImage;
    private EditText nameEdit;
    private RadioGroup sexGroup;
    TextView yearText;
    TextView gradeText;
    private LinearLayout typeLayout;
    private LinearLayout tagLayout;
    private RadioGroup statusGroup;
    /**
     * Null until initYearDialogs or initGradeDialogs runs. ChildDialogListener tells the two apart
     * by comparing the dialog against yearDialog.
     */
    Dialog yearDialog;
    Dialog gradeDialog;
    /**
     * Index-aligned with the dialog labels, because ChildDialogListener uses the picked position
     * to index sessions and grades.
     */
    ArrayList<SessionInfo> sessions;
    String[] grades;
    /**
     * studentYear and grade change only through a dialog pick or initRosterView. studentYear holds
     * the session's year, not the label shown in the dialog.
     */
    String studentYear;
    String grade;
    /**
     * The address sent as the avatar: the roster's user_img from initRosterView, or the upload's
     * URL once onSuccess arrives.
     */
    String avatarPath;
    /** The picked picture's file, until another is picked. */
    String imagePath;

    public OrgRosterAddChildLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.org_roster_add_child_layout, this);
        avatarImage = (ImageView) findViewById(R.id.org_roster_add_child_icon_iv);
        nameEdit = (EditText) findViewById(R.id.org_roster_add_child_name_et);
        sexGroup = (RadioGroup) findViewById(R.id.org_roster_add_child_sex_rg);
        yearText = (TextView) findViewById(R.id.org_roster_add_child_year_tv);
        gradeText = (TextView) findViewById(R.id.org_roster_add_child_grade_tv);
        typeLayout = (LinearLayout) findViewById(R.id.org_roster_add_child_type_layout);
        tagLayout = (LinearLayout) findViewById(R.id.org_roster_add_child_tag_layout);
        statusGroup = (RadioGroup) findViewById(R.id.org_roster_add_child_status_rg);
        ChildClickListener listener = new ChildClickListener(this);
        findViewById(R.id.org_roster_add_child_year_layout).setOnClickListener(listener);
        findViewById(R.id.org_roster_add_child_grade_layout).setOnClickListener(listener);

        TypeList typeList = TypeList.getInstance(context);
        if (typeList != null && typeList.typeInfos != null) {
            for (TypeInfo typeInfo : typeList.typeInfos) {
                addChoice(typeLayout, typeInfo.name, typeInfo);
            }
        }
        TagsList tagsList = TagsList.getInstance(context);
        if (tagsList != null && tagsList.tagsList != null) {
            for (Tags tags : tagsList.tagsList) {
                addChoice(tagLayout, tags.tag_name, tags);
            }
        }
        // Without a BasePictureActivity host no picture callback is set, and the avatar keeps the
        // roster's value.
        if (context instanceof BasePictureActivity) {
            ((BasePictureActivity) context).setPictureCallback(new ChildPictureListener(this));
        }
    }

    private void addChoice(LinearLayout layout, String name, Object item) {
        CheckBox box = new CheckBox(getContext());
        box.setText(name);
        // The tag holds the model object itself, so checkedItems returns the same TypeInfo or Tags
        // instances that the caches supplied.
        box.setTag(item);
        layout.addView(box);
    }

    /** The items whose boxes are checked. */
    private List checkedItems(LinearLayout layout) {
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < layout.getChildCount(); i++) {
            // Items come back in box order. Every child is cast to CheckBox, so the row must hold
            // only check boxes.
            CheckBox box = (CheckBox) layout.getChildAt(i);
            if (box.isChecked()) {
                items.add(box.getTag());
            }
        }
        return items;
    }

    /** Checks the boxes of the items in the list (compared by their JSON). */
    private void checkItems(LinearLayout layout, List<?> items) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            CheckBox box = (CheckBox) layout.getChildAt(i);
            boolean checked = false;
            // A null list leaves every box unchecked. A box is checked when any item matches, and
            // boxes with no match are cleared, so earlier checks do not survive.
            for (int j = 0; items != null && j < items.size(); j++) {
                checked |= items.get(j).toString().equals(box.getTag().toString());
            }
            box.setChecked(checked);
        }
    }

    /** Shows the picked picture while it uploads. */
    void showPicture(String path) {
        // Kept so getSelectedUris can mark this picture in the album next time.
        imagePath = path;
        ImageLoader.load(getContext(), path, avatarImage, R.drawable.default_avatar, R.drawable.default_avatar);
    }

    public String getAvatarImagePath() {
        return avatarPath;
    }

    public String getGradeStr() {
        return grade;
    }

    public CharSequence getChildName() {
        // Returns the edit's own text object, which keeps changing as the user types; copy it with
        // toString to get a fixed value.
        return nameEdit.getText();
    }

    /**
     * "male" or "female".
     */
    public String getSexStr() {
        switch (sexGroup.getCheckedRadioButtonId()) {
            case R.id.org_roster_add_child_male_rb:
                return "male";
            case R.id.org_roster_add_child_female_rb:
                return "female";
        }
        // Null when neither button is checked.
        return null;
    }

    public String getStudentYearStr() {
        return studentYear;
    }

    public List<TypeInfo> gettypeSel() {
        return checkedItems(typeLayout);
    }

    public List<Tags> gettagsSel() {
        return checkedItems(tagLayout);
    }

    /** The checked status's text, which is the status value the server keeps. */
    public String gettg_ztStr() {
        int id = statusGroup.getCheckedRadioButtonId();
        // -1 means no button is checked; findViewById searches this form for the checked one.
        return id == -1 ? null : ((TextView) findViewById(id)).getText().toString();
    }

    /**
     * A new roster shows as an empty form.
     */
    public void initAddRosterView(Roster roster) {
        initRosterView(roster);
    }

    public void initRosterView(Roster roster) {
        avatarPath = roster.user_img;
        ImageLoader.load(getContext(), avatarPath, avatarImage, R.drawable.default_avatar, R.drawable.default_avatar);
        nameEdit.setText(roster.user_name);
        // check(-1) clears the group, so an unknown or null sex leaves both buttons off.
        sexGroup.check("male".equals(roster.user_sex) ? R.id.org_roster_add_child_male_rb
                : "female".equals(roster.user_sex) ? R.id.org_roster_add_child_female_rb : -1);
        studentYear = roster.year;
        yearText.setText(roster.year);
        grade = roster.grade;
        gradeText.setText(roster.grade);
        checkItems(typeLayout, roster.tg_type);
        checkItems(tagLayout, roster.tag);
        // The status buttons match the roster's tg_zt against two string resources, and any other
        // value clears the group.
        statusGroup.check(getContext().getString(R.string.org_roster_zt_zt_str).equals(roster.tg_zt)
                ? R.id.org_roster_add_child_in_rb
                : getContext().getString(R.string.org_roster_lx_zt_str).equals(roster.tg_zt)
                ? R.id.org_roster_add_child_out_rb : -1);
    }

    /**
     * The grade names, with a default class entry last.
     */
    public void initGradeDialogs(String[] grades) {
        this.grades = grades;
        gradeDialog = ListDialog.create(getContext(), "选择班级", grades, new ChildDialogListener(this), null, true);
    }

    /**
     * Labels read "year(grade)", in the order of sessions.
     */
    public void initYearDialogs(ArrayList<SessionInfo> sessions, String[] labels) {
        this.sessions = sessions;
        yearDialog = ListDialog.create(getContext(), "选择入学年份", labels, new ChildDialogListener(this), null, true);
    }
}
