/*
 * Wraps a list of PayInfo records under the field payInfos.
 */
package com.bririvia.Model;

import java.util.ArrayList;

public class PayList {
    public ArrayList<PayInfo> payInfos;
}
