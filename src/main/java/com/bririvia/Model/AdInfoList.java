/*
 * Wraps a list of AdInfo records under the field adInfos.
 */
package com.bririvia.Model;

import java.util.ArrayList;

public class AdInfoList {
    public ArrayList<AdInfo> adInfos;
}
