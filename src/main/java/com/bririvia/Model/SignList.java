package com.bririvia.Model;

import java.util.List;

/**
 * The students of one call, split into signed and not yet signed.
 */
public class SignList {
    public List<SignInfo> sign;
    public List<SignInfo> no_sign;
}
