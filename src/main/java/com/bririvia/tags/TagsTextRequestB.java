package com.bririvia.tags;

/**
 * Owner of TagsTextCallbackB; nothing calls it.
 */
class TagsTextRequestB {
}
