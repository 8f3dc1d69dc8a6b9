package com.bririvia.Model;

public class PayInfo {

    /**
     * start_date : startDate
     * expire_date : expireDate
     * id : 0
     */

    public String start_date;
    /**
     * Expiry date of this payment period.
     */
    public String expire_date;
    public int id;
}
