package com.bririvia.api.record;

/**
 * Owner of RecordChildCallback: loads a child's sign records (RecordChildList). PENDING(stats)
 */
class RecordChildRequest {
}
