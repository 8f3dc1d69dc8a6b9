package com.bririvia.api.contact;

/**
 * Owner of UserTextCallback; nothing calls it.
 */
class RawUserApi {
}
