package com.bririvia.roster;

import com.bririvia.Model.Roster;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;

/**
 * Gson type of the list that {@link RosterPageCallback} parses.
 */
class RosterPageType extends TypeToken<LinkedList<Roster>> {

    RosterPageType(RosterPageCallback callback) {
    }
}
