package com.bririvia.Model;

import java.util.ArrayList;

public class UserInfoList {
    /**
     * Users of the list (contacts or parents).
     */
    public ArrayList<UserInfo> parent;
}
