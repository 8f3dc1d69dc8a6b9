/*
 * Wraps a list of AreaInfo records under the field areaInfos.
 */
package com.bririvia.Model;

import java.util.ArrayList;

public class AreaList {
    public ArrayList<AreaInfo> areaInfos;
}
