/*
 * Checks that getRosterList marks, in place, the first row of each run of same-year rosters with
 * hasShow and stores the run's length in that row's count.
 */
package com.bririvia.Model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RosterCountListTest {

    private static Roster roster(String year) {
        Roster r = new Roster();
        r.year = year;
        return r;
    }

    @Test
    public void eachYearGroupShowsItsTitleAndCountOnItsFirstRow() {
        List<Roster> rosters = new ArrayList<>();
        for (String year : new String[]{"2019", "2019", "2020", null, "2021"}) {
            rosters.add(roster(year));
        }
        // The list ends with a null element, which getRosterList must get past; the expected flags
        // below cover only the five rows before it.
        rosters.add(null);
        new RosterCountList().getRosterList(rosters);

        boolean[] shown = {true, false, true, false, true};
        for (int i = 0; i < shown.length; i++) {
            assertEquals("row " + i, shown[i], rosters.get(i).hasShow);
        }
        assertEquals(2, rosters.get(0).count);
        // a row without a year counts into the group before it
        assertEquals(2, rosters.get(2).count);
        // so does a null row
        assertEquals(2, rosters.get(4).count);
    }

    @Test
    public void oneRowIsAGroupOfOne() {
        // A single row opens its own group with a count of 1.
        List<Roster> rosters = new ArrayList<>();
        rosters.add(roster("2018"));
        new RosterCountList().getRosterList(rosters);
        assertTrue(rosters.get(0).hasShow);
        assertEquals(1, rosters.get(0).count);
    }
}
