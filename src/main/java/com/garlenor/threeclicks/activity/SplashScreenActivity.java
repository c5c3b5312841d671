/*
 * Shows the splash layout and collects an optional email and object id from a VIEW deep link, plus
 * a push type from the extras. After Consts.SPLASH_SCREEN_DISPALY_LENGTH it hands all three to
 * LoginActivity and finishes. While the timer runs, a user with no stored api_token and a network
 * connection gets an app data request, in Polish or English. Its response stores eight app_data_
 * strings in the local repository.
 */
package com.garlenor.threeclicks.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.jackson.response.AppDataJson;
import com.garlenor.threeclicks.jackson.response.GetAppDataJsonResponse;
import com.garlenor.threeclicks.network.NetworkErrorsHandler;
import com.garlenor.threeclicks.network.RequestManager;
import com.garlenor.threeclicks.request.GetAppDataRequest;
import com.garlenor.threeclicks.request.Requests;
import com.garlenor.threeclicks.utils.Consts;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import me.leolin.shortcutbadger.ShortcutBadger;

import timber.log.Timber;

@AndroidEntryPoint
public class SplashScreenActivity extends Hilt_SplashScreenActivity {

    /**
     * Extra keys for the login intent; each can carry null when its source is absent.
     */
    public static final String USER_MAIL = "user_mail";
    public static final String OBJECT_TO_OPEN_ID = "object_to_open_id";
    public static final String PUSH_NOTIFICATION_TYPE = "push_notification_type";

    @Inject
    public LocalRepository localRepository;

    /**
     * Created with the activity on the main thread, so the delayed start runs there too; onDestroy
     * clears it.
     */
    private final android.os.Handler mStartHandler = new android.os.Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        LinearLayout rootLayout = findViewById(R.id.rootLayout);
        // Pads the root by the system bars and the display cutout, then consumes the insets so no
        // child pads for them again.
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, (view, insets) -> {
            Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
            return WindowInsetsCompat.CONSUMED;
        });

        // get user mail, object to open id and push notification type from deep link/intent extra
        Intent intent = getIntent();
        Bundle extrasBundle = intent.getExtras();
        // A launch without extras gives a null type instead of failing.
        String pushNotificationType = extrasBundle != null ? extrasBundle.getString("type") : null;

        String userMail = null;
        String objectToOpenId = null;
        // Only a VIEW intent is read as a deep link; a missing email or objectID query parameter
        // leaves that value null.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            userMail = uri.getQueryParameter("email");
            objectToOpenId = uri.getQueryParameter("objectID");
            Timber.d("Intent ACTION_VIEW uri: %s", uri.toString());
        }

        // start app after 3000 milliseconds
        final String finalUserMail = userMail;
        // userMail and objectToOpenId are assigned twice, so they are not effectively final; these
        // copies let the anonymous Runnable capture them.
        final String finalObjectToOpenId = objectToOpenId;
        final String finalPushNotificationType = pushNotificationType;
        // The activity finishes after starting login, so back does not return to the splash
        // screen. The data request below runs alongside this 3000 ms timer and may finish after
        // the screen is gone. Closing the screen before then, e.g. with back, cancels the start
        // (onDestroy).
        mStartHandler.postDelayed(new Runnable() {
                                                 public void run() {
                                                     // The intent carries the three values even when they
                                                     // are null, and LoginActivity is the target in every
                                                     // case.
                                                     Intent mainIntent = new Intent(SplashScreenActivity.this, LoginActivity.class);
                                                     mainIntent.putExtra(USER_MAIL, finalUserMail);
                                                     mainIntent.putExtra(OBJECT_TO_OPEN_ID, finalObjectToOpenId);
                                                     mainIntent.putExtra(PUSH_NOTIFICATION_TYPE, finalPushNotificationType);
                                                     SplashScreenActivity.this.startActivity(mainIntent);
                                                     SplashScreenActivity.this.finish();
                                                 }
                                             },
                Consts.SPLASH_SCREEN_DISPALY_LENGTH);

        // remove app icon badge
        ShortcutBadger.removeCount(this);

        // download app data only for new user for which Api Token has not been generated
        if ("".equals(localRepository.getString("api_token", ""))) {
            // check network connectivity
            if (ThreeClicksHelper.isNetworkConnectivity(this)) {
                // get a proper request url based on language
                String languageCode = Locale.getDefault().getLanguage();
                // A placeholder value that both branches below overwrite.
                String url = "";
                // Only a Polish locale gets "pl"; any other, for example German "de", falls back
                // to "en". The format fills the request path with the language code first and then
                // the API key.
                if ("pl".equals(languageCode)) {
                    url = getString(R.string.server) + getString(R.string.server_api) + String.format(Requests.GET_APP_DATA.getUrl(), "pl", getString(R.string.api_key));
                } else {
                    url = getString(R.string.server) + getString(R.string.server_api) + String.format(Requests.GET_APP_DATA.getUrl(), "en", getString(R.string.api_key));
                }

                // create a request
                GetAppDataRequest getAppDataRequest = new GetAppDataRequest(Requests.GET_APP_DATA.getMethod(), url, new com.android.volley.Response.Listener<GetAppDataJsonResponse>() {
                    @Override
                    public void onResponse(GetAppDataJsonResponse response) {
                        // Each field is stored under its own app_data_ key, overwriting any
                        // earlier value. Request errors go to the NetworkErrorsHandler instead and
                        // store nothing here.
                        AppDataJson appData = response.getData();
                        localRepository.putString("app_data_name", appData.getName());
                        localRepository.putString("app_data_help", appData.getHelp());
                        localRepository.putString("app_data_about", appData.getAbout());
                        localRepository.putString("app_data_contact_email", appData.getContact_email());
                        localRepository.putString("app_data_admin_email", appData.getAdmin_email());
                        localRepository.putString("app_data_phone", appData.getPhone());
                        localRepository.putString("app_data_contact_subject", appData.getContact_subject());
                        localRepository.putString("app_data_share_subject", appData.getShare_subject());
                    }
                }, new NetworkErrorsHandler(SplashScreenActivity.this, localRepository), SplashScreenActivity.this);

                // request app data from server
                RequestManager.getInstance(getApplicationContext()).
                        addToRequestQueue(getAppDataRequest);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // A null token removes every pending callback on this handler, which here is only the
        // delayed login start.
        mStartHandler.removeCallbacksAndMessages(null);
    }
}
