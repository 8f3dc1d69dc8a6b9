/*
 * Wraps a list of RecordChildInfo records under the field recordChildInfos.
 */
package com.bririvia.Model;

import java.util.ArrayList;

public class RecordChildList {
    public ArrayList<RecordChildInfo> recordChildInfos;
}
