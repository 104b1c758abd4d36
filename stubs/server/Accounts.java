// Part of the server stand-in (see FakeServer): the endpoints of accounts, Mine and Settings (JOBS.md jobs 5-13, 17, 33, 45, 46) beyond those FakeServer answers itself.
package server;

final class Accounts implements FakeServer.Area {
    private final FakeServer s;

    Accounts(FakeServer s) {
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
