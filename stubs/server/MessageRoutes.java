package server;

/**
 * The stand-in's routes for notices delivered through the IM stand-in.
 * PENDING(messages)
 */
class MessageRoutes {

    static void register(final StubServer server) {
    }
}
