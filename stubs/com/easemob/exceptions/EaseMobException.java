package com.easemob.exceptions;

/**
 * Stand-in for the EaseMob IM SDK (not served): the SDK's checked exception.
 */
public class EaseMobException extends Exception {

    public EaseMobException(String message) {
        super(message);
    }
}
