// Part of the server stand-in (see FakeServer): the endpoints of time circles and groups (jobs 34, 35).
package server;

final class Circles implements FakeServer.Area {
    private final FakeServer s;

    Circles(FakeServer s) {
        this.s = s;
    }

    @Override
    public Object answer(FakeServer.Request r) {
        switch (r.path) {
            default:
                return null;
        }
    }
}
