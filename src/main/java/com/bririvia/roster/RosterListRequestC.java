package com.bririvia.roster;

/**
 * Owner of RosterListCallbackC; nothing calls it.
 */
class RosterListRequestC {
}
