package com.bririvia.roster;

import com.bririvia.Model.Roster;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link RosterListCallbackC} parses.
 */
class RosterListTypeC extends TypeToken<LinkedList<Roster>> {

    RosterListTypeC(RosterListCallbackC callback) {
    }
}
