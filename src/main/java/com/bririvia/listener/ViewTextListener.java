/*
 * Callback that passes a View together with a string of text.
 */
package com.bririvia.listener;

import android.view.View;

public interface ViewTextListener {

	public void onViewText(View view, String text);
}
