package com.bririvia.api.contact;

/**
 * Owner of UserInfoListCallback; nothing calls it.
 */
class UserInfoListApi {
}
