package com.bririvia.roster;

import com.bririvia.Model.Roster;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link RosterListCallback} parses.
 */
class RosterListType extends TypeToken<LinkedList<Roster>> {

    RosterListType(RosterListCallback callback) {
    }
}
