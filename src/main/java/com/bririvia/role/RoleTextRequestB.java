package com.bririvia.role;

/**
 * Owner of RoleTextCallbackB; nothing calls it.
 */
class RoleTextRequestB {
}
