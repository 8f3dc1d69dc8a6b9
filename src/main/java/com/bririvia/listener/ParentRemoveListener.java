package com.bririvia.listener;

/**
 * Asked to remove the parent at a position of the list.
 */
public interface ParentRemoveListener {

	void removeParent(int position);
}
