/*
 * Wraps a list of ContactInfo groups under the field contactInfos.
 */
package com.bririvia.Model;

import java.util.ArrayList;

public class ContactList {
    public ArrayList<ContactInfo> contactInfos;
}
