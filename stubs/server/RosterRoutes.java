package server;

/**
 * The stand-in's routes for students in care: lists with filters, status changes.
 * PENDING(roster)
 */
class RosterRoutes {

    static void register(final StubServer server) {
    }
}
