package com.bririvia.api.settings;

/**
 * Owner of QinNiuYunTokenCallback: fetches an upload token (QinNiuYunToken). PENDING(rosterform)
 */
class QinNiuYunTokenApi {
}
