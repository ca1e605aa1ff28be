package events;

/** Events of the login screen's requests: onComplete is told when a login request ends without a sign-in. */
public final class RequestEvents {
    private static final RequestEvents INSTANCE = new RequestEvents();

    public static RequestEvents instance() {
        return INSTANCE;
    }

    public void onComplete() {
    }
}
