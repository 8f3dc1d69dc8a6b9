package server;

/**
 * The stand-in's routes for overdue rows, payments, reminders.
 * PENDING(overdue)
 */
class OverdueRoutes {

    static void register(final StubServer server) {
    }
}
