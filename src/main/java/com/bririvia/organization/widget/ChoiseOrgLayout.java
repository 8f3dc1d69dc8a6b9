/*
 * Inflates its row content into itself and sets ChoiseOrgClickListener on the bar, which opens the
 * organisation-switching page. Only the XML-inflation constructor exists.
 */
package com.bririvia.organization.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.bririvia.wutopon.org.R;

/**
 * 机构信息页上的机构选择条，点击进入切换机构页面。
 */
public class ChoiseOrgLayout extends LinearLayout {

    public ChoiseOrgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.org_choise_org_layout, this);
        setOnClickListener(new ChoiseOrgClickListener(this));
    }
}
