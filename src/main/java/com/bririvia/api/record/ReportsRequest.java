package com.bririvia.api.record;

/**
 * Owner of ReportsCallback: loads the reported signs (ReportsList). PENDING(stats)
 */
class ReportsRequest {
}
