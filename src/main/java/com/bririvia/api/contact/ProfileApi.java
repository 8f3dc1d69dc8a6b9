package com.bririvia.api.contact;

/**
 * Owner of ProfileTextCallback; nothing calls it.
 */
class ProfileApi {
}
