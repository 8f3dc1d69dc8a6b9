package server;

/**
 * The stand-in's routes for an institution's details and its saving.
 * PENDING(org)
 */
class OrgRoutes {

    static void register(final StubServer server) {
    }
}
