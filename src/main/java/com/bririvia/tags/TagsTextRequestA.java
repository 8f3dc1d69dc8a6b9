package com.bririvia.tags;

/**
 * Owner of TagsTextCallbackA; nothing calls it.
 */
class TagsTextRequestA {
}
