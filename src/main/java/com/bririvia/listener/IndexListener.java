/*
 * Callback interface that reports which index was selected, as an int.
 */
package com.bririvia.listener;

public interface IndexListener {

	void onIndexSelected(int index);
}
