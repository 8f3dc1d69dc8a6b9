/*
 * Wraps the list of reported signs in one object.
 */
package com.bririvia.Model;

import java.util.ArrayList;

public class ReportsList {
    /**
     * Reported (mis-marked) signs.
     */
    public ArrayList<SignInfo> reportInfos;
}
