package server;

/**
 * The stand-in's routes for the invite page and the join applications.
 * PENDING(apply)
 */
class ApplyRoutes {

    static void register(final StubServer server) {
    }
}
