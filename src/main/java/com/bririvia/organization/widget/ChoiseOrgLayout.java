package com.bririvia.organization.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 机构信息页上的机构选择条。PENDING(org)
 */
public class ChoiseOrgLayout extends LinearLayout {

    public ChoiseOrgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
