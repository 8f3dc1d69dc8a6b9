package com.bririvia.api.contact;

/**
 * Owner of ParentUserListCallback; nothing calls it.
 */
class ParentApi {
}
