/*
 * Method-less interface; LoginManager only stores the instance passed to login.
 */
package com.bririvia.wutopon.Activity;

public interface LoginCallback {
}
