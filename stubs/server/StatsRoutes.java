package server;

/**
 * The stand-in's routes for sign-in statistics.
 * PENDING(stats)
 */
class StatsRoutes {

    static void register(final StubServer server) {
    }
}
