package com.bririvia.api.ad;

/**
 * Owner of AdListCallback: loads the ads (AdInfoList). PENDING(classroom)
 */
class AdApi {
}
