// Part of the server stand-in (see FakeServer): the endpoints of publishing moments, QQ and WeChat books, scanning, sharing and the web pages' calls (jobs 25, 41, 42, 44, 47, 48).
package server;

final class Publishing implements FakeServer.Area {
    private final FakeServer s;

    Publishing(FakeServer s) {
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
