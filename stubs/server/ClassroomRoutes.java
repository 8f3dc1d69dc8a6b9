package server;

/**
 * The stand-in's routes for the classroom banner and courses.
 * PENDING(classroom)
 */
class ClassroomRoutes {

    static void register(final StubServer server) {
    }
}
