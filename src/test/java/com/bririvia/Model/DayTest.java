/*
 * Checks how Day reads its day string. An eight-character yyyyMMdd value splits into year, month
 * and day: 20240305 gives 2024, 3 and 5. A seven-character, empty or null value gives zero for all
 * three.
 */
package com.bririvia.Model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DayTest {

    private static Day day(String s) {
        Day d = new Day();
        d.day = s;
        return d;
    }

    @Test
    public void readsYearMonthAndDayFromYyyyMmDd() {
        Day d = day("20240305");
        assertEquals(2024, d.getYears());
        assertEquals(3, d.getMonths());
        assertEquals(5, d.getDays());
    }

    @Test
    public void shortOrEmptyGivesZero() {
        for (String s : new String[]{"2024035", "", null}) {
            assertEquals(0, day(s).getYears());
            assertEquals(0, day(s).getMonths());
            assertEquals(0, day(s).getDays());
        }
    }
}
