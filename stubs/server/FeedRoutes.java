package server;

/**
 * The stand-in's routes for the interaction feed's posts.
 * PENDING(feed)
 */
class FeedRoutes {

    static void register(final StubServer server) {
    }
}
