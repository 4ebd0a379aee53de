package zw.co.mobility.cvpeople;

import zw.co.mobility.http.ByteCounter;
import zw.co.mobility.http.HttpFetcher;

/**
 * Holds one static reference to itself and registers an app-wide HTTP progress listener when the
 * process starts.
 */
public class Application extends android.app.Application {

    private static Application instance;

    private ByteCounter manager;

    private int currentState = -1;

    /**
     * Constructs a {@link Application} instance and keeps a static reference to it. Care must be taken with
     * that reference as its lifecycle cannot be managed, which may lead to {@link android.content.Context} leaks.
     */
    public Application() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Setup application wide progress listener
        manager = new ByteCounter();
        // Registered after super.onCreate(), so the one ByteCounter is in place before any
        // activity runs.
        HttpFetcher.setByteCounter(manager);
    }

}
