package com.bririvia.api.record;

/**
 * Owner of SignDaysCallback: loads the days with sign-ins (SignDaysList). PENDING(stats)
 */
class SignDaysRequest {
}
