package com.bririvia.Model;

import java.util.ArrayList;

public class CallList {
    /**
     * One page of the roll-call book.
     */
    public ArrayList<CallInfo> callInfos;
}
