package com.bririvia.api.contact;

import com.bririvia.Model.ContactInfo;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link ContactListCallback} parses.
 */
class ContactInfoType extends TypeToken<LinkedList<ContactInfo>> {

    ContactInfoType(ContactListCallback callback) {
    }
}
