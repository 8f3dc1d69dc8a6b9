package com.bririvia.api.call;

/**
 * Owner of SignInfoCallback: loads a call's signs grouped for the details screen (SignList). PENDING(roll)
 */
class SignInfoApi {
}
