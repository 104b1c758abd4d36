// Part of the server stand-in (see FakeServer): the endpoints of time books and the open platform (open.storyapp.example/openapi/), notebooks, calendars and PPT books (jobs 19-22).
package server;

final class OpenPlatform implements FakeServer.Area {
    private final FakeServer s;

    OpenPlatform(FakeServer s) {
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
