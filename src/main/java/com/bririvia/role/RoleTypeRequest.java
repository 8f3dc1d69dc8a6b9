package com.bririvia.role;

/**
 * Owner of RoleTypeCallback: loads the account's role (RoleType) and stores the admin flag. PENDING(account)
 */
class RoleTypeRequest {
}
