/*
 * Tells whether roleType is exactly "admin". The match is case-sensitive, and null or empty counts
 * as false.
 */
package com.bririvia.Model;

import android.text.TextUtils;

public class RoleType {

	public String roleType;
	
	public boolean hasAdminRole() {
		boolean hasAdminRole = false;
		
		if(!TextUtils.isEmpty(roleType)) {
			hasAdminRole = roleType.equals("admin");
		}
		return hasAdminRole;
	}
}
