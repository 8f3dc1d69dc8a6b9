/*
 * Declares an activity with no members of its own; all behaviour comes from BaseActivity.
 */
package com.bririvia.organization.feedback.activity;

import com.bririvia.wutopon.Activity.BaseActivity;

public class FeedbackActivity extends BaseActivity {
}
