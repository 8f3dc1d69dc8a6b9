package com.bririvia.api.contact;

/**
 * Owner of ContactListCallback; nothing calls it.
 */
class ContactApi {
}
