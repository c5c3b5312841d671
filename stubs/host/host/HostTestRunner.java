// Robolectric runner of the tests and the start: registers the AndroidKeyStore stand-in before
// Robolectric creates the application, whose injections build KeyStoreWrapper, and lets
// bindService create and bind the app's real services.
package host;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

public class HostTestRunner extends RobolectricTestRunner {

    public HostTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        AndroidKeyStoreProvider.install();
        System.setProperty("robolectric.bindRealServices", "true");
    }
}
