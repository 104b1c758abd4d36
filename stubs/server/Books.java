// Part of the server stand-in (see FakeServer): the endpoints of my works, photo books, photo uploads and the OSS bucket, the book preview (POD) and splitting (jobs 16, 18, 23, 24, 43).
package server;

final class Books implements FakeServer.Area {
    private final FakeServer s;

    Books(FakeServer s) {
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
