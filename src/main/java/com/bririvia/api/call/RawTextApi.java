package com.bririvia.api.call;

/**
 * Owner of RawTextCallback: a text-reply request of the roll calls (String). PENDING(roll)
 */
class RawTextApi {
}
