package com.bririvia.api.call;

/**
 * Owner of SafeTextCallback: a text-reply request of the roll calls (String). PENDING(roll)
 */
class TextListApi {
}
