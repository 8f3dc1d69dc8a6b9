package com.bririvia.Model;

import java.util.ArrayList;

public class RosterList {
    /**
     * Students of the roster (花名册).
     */
    public ArrayList<Roster> rosters;
}
