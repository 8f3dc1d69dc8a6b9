package server;

import com.google.gson.JsonObject;

/**
 * Accounts, institutions and the constants: sign-in, SMS codes (printed on the console), passwords,
 * the account's details and role, an institution's types and tags.
 * Tables: users {user_id, account, password, user_name, user_type, user_phone, institution_id,
 * service_id, role_type}, institutions {org_id, org_name, …OrgInfo}, types {id, name, institution_id},
 * tags {id, tag_name, institution_id}.
 * PENDING(account)
 */
public class AccountRoutes {

    static void register(final StubServer server) {
    }

    /** A new account of this edition (a teacher) in the institution (0: none yet). */
    public static JsonObject addUser(Store store, String account, String password, String userName, int institutionId,
                              String roleType) {
        JsonObject user = store.insert("users", "user_id", Store.row("account", account, "password", password,
                "user_name", userName, "user_type", "teacher", "user_phone", account, "institution_id", institutionId,
                "role_type", roleType));
        user.addProperty("service_id", "im" + Store.text(user, "user_id"));
        return user;
    }
}
