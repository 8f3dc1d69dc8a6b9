package com.bririvia.role;

/**
 * Owner of RoleTextCallbackA; nothing calls it.
 */
class RoleTextRequestA {
}
