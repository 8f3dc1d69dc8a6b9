package server;

/**
 * The stand-in's routes for roll calls, signs, deletions and reports.
 * PENDING(roll)
 */
class RollRoutes {

    static void register(final StubServer server) {
    }
}
