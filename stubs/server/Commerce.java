// Part of the server stand-in (see FakeServer): the endpoints of print options, cart and orders, gift cards, crowdfunding (jobs 36-40); payment itself is not rebuilt.
package server;

final class Commerce implements FakeServer.Area {
    private final FakeServer s;

    Commerce(FakeServer s) {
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
