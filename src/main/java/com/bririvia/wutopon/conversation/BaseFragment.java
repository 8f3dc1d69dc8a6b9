package com.bririvia.wutopon.conversation;

import android.support.v4.app.Fragment;

/**
 * Base of the home screen's tabs.
 */
public abstract class BaseFragment extends Fragment {

	/**
	 * The host calls this on Back first; true means the tab took it.
	 */
	public abstract boolean onBackPressed();
}
