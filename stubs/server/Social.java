// Part of the server stand-in (see FakeServer): the endpoints of home, discovery and the social jobs: moments, comments, likes, people, search, topics, events, messages, reports (jobs 14-15, 26-32).
package server;

final class Social implements FakeServer.Area {
    private final FakeServer s;

    Social(FakeServer s) {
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
