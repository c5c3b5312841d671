// The start, Android's host part: runs the stand-in server, launches the app in Robolectric through
// the manifest's launcher intent, lets the app's own timers and requests run, and follows each
// screen the app opens, printing its name and saving a PNG of it under target/screens/.
// Run: mvn -B -q test -Dtest=AppStart [-Dstart.email=… [-Dstart.objectId=…]] [-Dstart.seconds=…]
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import stubserver.StubServer;

@RunWith(HostTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private int screens, bound;

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(8765);
        // Robolectric creates a manifest's providers only on use; a device creates Picasso's at start.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(RuntimeEnvironment.getApplication().getPackageName());
            String email = System.getProperty("start.email", "");
            if (!email.isEmpty()) {
                String objectId = System.getProperty("start.objectId", "");
                String link = getString("three_clicks_protocol") + "://open?email=" + Uri.encode(email)
                        + (objectId.isEmpty() ? "" : "&objectID=" + Uri.encode(objectId));
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            }
            ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
            Activity activity = show(Class.forName(info.activityInfo.name), intent);
            long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 60);
            Dialog lastDialog = null;
            while (System.currentTimeMillis() < end) {
                runServices();
                tellNetwork();
                // Each pass moves the app's main-looper clock 100 ms while as little as 20 ms of
                // real time may pass, so timers can fire sooner than on a device.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // Intents without a component are never resolved here, even where a device would
                // match one to an activity of the app.
                if (next != null && next.getComponent() == null) {
                    System.out.println("SYSTEM SCREEN " + next); // e.g. the permission request: not the app's
                } else if (next != null) {
                    // The activity shown before is left resumed, where a device would pause and
                    // stop it when this one starts.
                    activity = show(Class.forName(next.getComponent().getClassName()), next);
                    lastDialog = null;
                }
                Dialog dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
                    lastDialog = dialog;
                    save(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                }
            }
            save(activity.getClass().getSimpleName() + "_last", activity.getWindow().getDecorView());
        } finally {
            server.stop();
        }
    }

    private String getString(String name) {
        android.content.Context context = RuntimeEnvironment.getApplication();
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }

    @SuppressWarnings("unchecked")
    private Activity show(Class<?> cls, Intent intent) throws Exception {
        Activity activity = Robolectric.buildActivity((Class<Activity>) cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        save(cls.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Tells the network callbacks registered (WorkManager's network constraint) of a connected,
     * validated network, as a device does; Robolectric calls none of them.
     */
    private void tellNetwork() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(network);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VCN_MANAGED);
        // These calls repeat on every pass, where a device makes them only on network changes.
        // onAvailable is never called.
        for (ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadowOf(connectivity).getNetworkCallbacks())) {
            callback.onCapabilitiesChanged(network, capabilities);
            callback.onBlockedStatusChanged(network, false);
        }
    }

    /** Runs the services the app started, as the system would (bound ones Robolectric runs itself). */
    @SuppressWarnings("unchecked")
    private void runServices() throws Exception {
        int connections = shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size();
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            if (bound++ < connections) continue;
            Service service = Robolectric.buildService((Class<Service>) Class.forName(i.getComponent().getClassName()), i).get();
            service.onCreate();
            // Each start gets a new instance, its own onCreate and start id 1, and the returned
            // restart mode is dropped. A device reuses one instance, calls onCreate once and
            // counts start ids up.
            service.onStartCommand(i, 0, 1);
        }
        bound = connections;
    }

    private void save(String name, View view) throws Exception {
        int width = view.getWidth() > 0 ? view.getWidth() : 480, height = view.getHeight() > 0 ? view.getHeight() : 800;
        if (view.getWidth() == 0) {
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target/screens", String.format("%02d_%s.png", ++screens, name));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + name + " -> " + file);
    }
}
