/*
 * Groups contacts under one catalog name, for example one letter of a sorted contact list.
 */
package com.bririvia.Model;

import java.util.ArrayList;

public class ContactInfo {
    public String catlog_name;
    public ArrayList<UserInfo> contacts;
}
