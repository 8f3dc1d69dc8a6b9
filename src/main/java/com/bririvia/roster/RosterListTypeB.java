package com.bririvia.roster;

import com.bririvia.Model.Roster;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link RosterListCallbackB} parses.
 */
class RosterListTypeB extends TypeToken<LinkedList<Roster>> {

    RosterListTypeB(RosterListCallbackB callback) {
    }
}
