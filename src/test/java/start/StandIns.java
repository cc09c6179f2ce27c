package start;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the stand-in servers once, before the first test, as Start does before the app starts:
 * the API client keeps the first address it reads for the whole run (surefire's listener).
 */
public class StandIns extends RunListener {

    @Override
    public void testRunStarted(Description description) throws Exception {
        Start.startServers();
    }
}
