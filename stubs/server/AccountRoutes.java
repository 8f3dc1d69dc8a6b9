/*
 * Registers the account routes: sign-in by password or by the last SMS code sent to a phone,
 * registration and password reset checked against that code, password change, the user's details
 * without its password, the role, the reference data, and an institution's types and tags. addUser
 * inserts a teacher whose service_id and ring_id derive from its new user_id and account; a
 * missing user, wrong password or wrong code ends the request with an ApiError.
 */
package server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Random;

/**
 * Accounts, institutions and the constants: sign-in, SMS codes (printed on the console), passwords,
 * the account's details and role, an institution's types and tags.
 * Tables: users {user_id, account, password, user_name, user_type, user_phone, institution_id,
 * service_id, role_type}, sms {phone, code}, institutions {org_id, org_name, …OrgInfo},
 * types {id, name, institution_id}, tags {id, tag_name, institution_id}.
 */
public class AccountRoutes {

    private static final Random random = new Random();

    static void register(final StubServer server) {
        server.route("POST", "/user/login", request -> {
            JsonObject user = server.store.find("users", "account", request.need("account"));
            if (user == null || !request.need("password").equals(Store.text(user, "password"))) {
                throw new StubServer.ApiError(401001, "账号或密码错误");
            }
            return userBean(user);
        });
        server.route("POST", "/user/sms_login", request -> {
            checkCode(server.store, request.need("account"), request.need("code"));
            return userBean(existing(server.store, request.need("account")));
        });
        server.route("POST", "/sms/send", request -> {
            String code = String.format("%04d", random.nextInt(10000));
            server.store.table("sms").add(Store.row("phone", request.need("phone"), "code", code));
            System.out.println("[短信] 发给 " + request.need("phone") + "：您的验证码是 " + code);
            return "";
        });
        server.route("POST", "/user/register", request -> {
            String account = request.need("account");
            checkCode(server.store, account, request.need("code"));
            if (server.store.find("users", "account", account) != null) {
                throw new StubServer.ApiError(409001, "该手机号已注册");
            }
            addUser(server.store, account, request.need("password"), account, 0, "teacher");
            return "";
        });
        server.route("POST", "/user/reset", request -> {
            checkCode(server.store, request.need("account"), request.need("code"));
            existing(server.store, request.need("account")).addProperty("password", request.need("password"));
            return "";
        });
        server.route("POST", "/user/password", request -> {
            user(server.store, request.need("user_id")).addProperty("password", request.need("password"));
            return "";
        });
        server.route("GET", "/user/info", request -> {
            JsonObject info = user(server.store, request.need("user_id")).deepCopy();
            info.remove("password");
            return info;
        });
        server.route("GET", "/user/role", request ->
                Store.row("roleType", Store.text(user(server.store, request.need("user_id")), "role_type")));
        server.route("GET", "/common/info", request -> Store.reference);
        server.route("GET", "/institution/types", request ->
                server.store.findAll("types", "institution_id", request.need("institution_id")));
        server.route("GET", "/institution/tags", request ->
                server.store.findAll("tags", "institution_id", request.need("institution_id")));
    }

    /** A new account of this edition (a teacher) in the institution (0: none yet). */
    public static JsonObject addUser(Store store, String account, String password, String userName, int institutionId,
                                     String roleType) {
        JsonObject user = store.insert("users", "user_id", Store.row("account", account, "password", password,
                "user_name", userName, "user_type", "teacher", "user_phone", account, "institution_id", institutionId,
                "role_type", roleType));
        user.addProperty("service_id", "im" + Store.text(user, "user_id"));
        user.addProperty("ring_id", account + "teacher"); // the IM account: the account followed by user_type
        return user;
    }

    static JsonObject user(Store store, String userId) throws StubServer.ApiError {
        JsonObject user = store.find("users", "user_id", userId);
        if (user == null) throw new StubServer.ApiError(404001, "用户不存在");
        return user;
    }

    private static JsonObject existing(Store store, String account) throws StubServer.ApiError {
        JsonObject user = store.find("users", "account", account);
        if (user == null) throw new StubServer.ApiError(404002, "该手机号未注册");
        return user;
    }

    /** The code must be the last one sent to the phone. */
    private static void checkCode(Store store, String phone, String code) throws StubServer.ApiError {
        List<JsonObject> sent = store.findAll("sms", "phone", phone);
        if (sent.isEmpty() || !code.equals(Store.text(sent.get(sent.size() - 1), "code"))) {
            throw new StubServer.ApiError(400002, "验证码错误");
        }
    }

    private static JsonObject userBean(JsonObject user) {
        return Store.row("user_id", user.get("user_id"), "institution_id", user.get("institution_id"),
                "user_type", user.get("user_type"), "service_id", user.get("service_id"));
    }
}
