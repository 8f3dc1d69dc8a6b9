package com.bririvia.api.settings;

/**
 * Owner of VersionInfoCallback; nothing calls it.
 */
class VersionInfoApi {
}
