package server;

/**
 * The stand-in's routes for a student's details, save, audit, the upload token and the uploaded files.
 * PENDING(rosterform)
 */
class RosterFormRoutes {

    static void register(final StubServer server) {
    }
}
