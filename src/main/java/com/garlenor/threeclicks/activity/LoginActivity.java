/*
 * Runs the sign-in screen. On start it takes one of three paths: if an API token is already stored
 * it skips straight to the notepads library, if the launching intent carries an email it signs in
 * at once, and otherwise it asks the server which registration type applies and shapes the form to
 * match. The registration type is kept in a field and decides which form sections are shown and
 * whether the email is validated when the login button is pressed. Signing in posts the form
 * values plus device identity to the server. A successful reply stores the token and user details
 * in the local repository, and the library activity then replaces this one.
 */
package com.garlenor.threeclicks.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.annimon.stream.function.Predicate;
import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.dialog.BaseOkDialog;
import com.garlenor.threeclicks.dialog.CheckingRegistrationTypeProgressDialog;
import com.garlenor.threeclicks.dialog.LoginInProgressDialog;
import com.garlenor.threeclicks.infrastructure.LocalRepository;
import com.garlenor.threeclicks.jackson.request.GetRegistrationTypeRequestData;
import com.garlenor.threeclicks.jackson.request.GetUserTokenJson;
import com.garlenor.threeclicks.jackson.response.City;
import com.garlenor.threeclicks.jackson.response.GetRegistrationTypeResponse;
import com.garlenor.threeclicks.jackson.response.GetUserTokenJsonResponse;
import com.garlenor.threeclicks.network.NetworkErrorsHandler;
import com.garlenor.threeclicks.network.RequestManager;
import com.garlenor.threeclicks.request.GetRegistrationTypeRequest;
import com.garlenor.threeclicks.request.GetUserTokenRequest;
import com.garlenor.threeclicks.request.Requests;
import com.garlenor.threeclicks.utils.DatePickerHelper;
import com.garlenor.threeclicks.utils.EventLogger;
import com.garlenor.threeclicks.utils.ThreeClicksHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Field injection runs through the base class named here, so localRepository is set during the
 * super.onCreate call and can be read right after it.
 */
@AndroidEntryPoint(ThreeClicksBaseActivity.class)
public class LoginActivity extends Hilt_LoginActivity {

	private static final String TAG = LoginActivity.class.getCanonicalName();

	/**
	 * Sent as the LAST_ACTIVITY extra so the next screen can tell it was opened from here.
	 */
	public static final String CLASS_NAME = LoginActivity.class.getCanonicalName();

	public static final String LAST_ACTIVITY = "last_activity";

	/**
	 * Registration type codes compared with the server's reply. For either of these codes the
	 * email check in checkProperForm is skipped and the form layout changes. Any other value,
	 * including null before the server has answered, means email login.
	 */
	public static final String LOGIN_WITHOUT_EMAIL = "7";
	public static final String LOGIN_ANONYMOUS = "9";

	/**
	 * Separator used by getInitialDate to split the displayed birth date back into day, month and
	 * year.
	 */
	public static final String DASH = "-";

	private EditText mLoginEditTxt;
	private EditText mPwzNumberInput;
	private TextView mBirthDateInput;
	private AutoCompleteTextView mCityInput;
	private LoginInProgressDialog mLoginInProgressDialog;
	private CheckingRegistrationTypeProgressDialog mCheckingRegistrationTypeProgressDialog;

	@Inject
	public LocalRepository localRepository;
	private Button mLoginBtn;
	private CheckBox mLoginTermsAndConditionsCheckbox;
	private LinearLayout mLoginTermsAndConditionsLayout;
	private TextView mLoginTermsAndConditionsTxt;
	private TextView mLoginHeader;
	/**
	 * Read once from a boolean resource in onCreate. It both shows the terms checkbox and makes
	 * ticking it a condition for logging in.
	 */
	private boolean isAppRequiresAgreement;
	/**
	 * Null until the registration-type request succeeds and handleGetRegistrationTypeSuccess sets
	 * it.
	 */
	private String registrationType;

	/**
	 * Server cities sorted by name. The list is the adapter's data and also the table that
	 * getSelectedCityId searches by exact name; it stays empty until the registration-type reply
	 * arrives.
	 */
	private List<City> cities = new ArrayList<>();
	private ArrayAdapter<City> citiesAdapter;

	private void showNoInternetDialog() {
		BaseOkDialog dialog = BaseOkDialog.getFormNoInternetDialog(this);
		dialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		RelativeLayout mainLayout = findViewById(R.id.rootLayout);
		// Pads the root layout by the system bar and display cutout insets so content is not drawn
		// under them. The insets are consumed so child views do not apply them a second time.
		ViewCompat.setOnApplyWindowInsetsListener(mainLayout, (v, insets) -> {
			Insets systemBars = insets.getInsets(
					WindowInsetsCompat.Type.systemBars()
							| WindowInsetsCompat.Type.displayCutout()
			);
			v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
			return WindowInsetsCompat.CONSUMED;
		});
		// Pan mode shifts the window instead of resizing it when the keyboard appears.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// May be null. A non-null value both pre-fills the email field and triggers an immediate
		// login below.
		String userEmailFromIntent = getIntent().getStringExtra("user_mail");
		mLoginEditTxt = findViewById(R.id.emailInput);
		mLoginEditTxt.setText(userEmailFromIntent);

		mPwzNumberInput = findViewById(R.id.pwzNumberInput);
		mBirthDateInput = findViewById(R.id.birthDateInput);
		// The birth date field is a tap target rather than a text entry. It opens the picker
		// seeded with the field's current date, or today's date when the field is empty.
		mBirthDateInput.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideKeyboard();
				Calendar calendar = getInitialDate();
				showDatePickerDialog(calendar);
			}
		});
		citiesAdapter = new ArrayAdapter<>(this, R.layout.item_city);
		mCityInput = findViewById(R.id.cityAutoCompleteInput);
		mCityInput.setAdapter(citiesAdapter);
		mLoginTermsAndConditionsCheckbox = findViewById(R.id.terms_and_conditions_checkbox);
		isAppRequiresAgreement = getResources().getBoolean(R.bool.requires_agreement);
		mLoginBtn = findViewById(R.id.login_btn);
		mLoginBtn.setOnClickListener(loginButtonClickListener);
		mLoginHeader = findViewById(R.id.login_header);
		mLoginHeader.setText(getString(R.string.login_title, getString(R.string.app_name)));

		mLoginTermsAndConditionsLayout = findViewById(R.id.terms_and_conditions_layout);
		mLoginTermsAndConditionsTxt = findViewById(R.id.terms_and_conditions_txt);

		// Order matters here: a stored token wins over an email from the intent, and the
		// registration type is fetched only when neither is present.
		if (localRepository.contains("api_token")) {
			startNotepadsLibraryActivity();
		} else if (userEmailFromIntent != null) {
			// The PWZ and birth date are sent with whatever those fields hold at this point. The
			// city list is still empty, so getSelectedCityId returns an empty string.
			logIn(userEmailFromIntent, mPwzNumberInput.getText().toString(), mBirthDateInput.getText().toString(), getSelectedCityId());
		} else {
			checkRegistrationType();
		}
	}

	/**
	 * The positive button has no listener, so it only closes the dialog. The field is updated live
	 * by the date-change listener instead.
	 */
	private void showDatePickerDialog(Calendar calendar) {
		AlertDialog alertDialog = new AlertDialog.Builder(this)
		  .setView(R.layout.dialog_date_picker_spinners)
		  .setPositiveButton(R.string.alert_OK, null)
		  .create();
		// The button exists only once the dialog is shown, so its colour is set in the show
		// listener.
		alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				Button button = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
				button.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.three_clicks_theme_color));
			}
		});
		alertDialog.show();
		// Looked up after show() because the dialog's custom view is not inflated before then.
		DatePicker datePicker = alertDialog.findViewById(R.id.datePicker);
		DatePickerHelper.changeDatePickerDividersColor(datePicker, ContextCompat.getColor(this, R.color.three_clicks_theme_color));
		datePicker.init(
		  calendar.get(Calendar.YEAR),
		  calendar.get(Calendar.MONTH),
		  calendar.get(Calendar.DAY_OF_MONTH),
		  new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int year, int month, int day) {
				// DatePicker months are zero-based, so one is added for display. For example, day
				// 5, month index 2 and year 1990 pass 5, 3 and 1990 to the pattern.
				mBirthDateInput.setText(getString(
				  R.string.birth_date_pattern,
				  day, month + 1, year));
			}
		});
	}

	public void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focusedView = getCurrentFocus();
		//If no view currently has focus, create a new one
		if (focusedView == null) {
			focusedView = new View(this);
		}
		//Hide the keyboard
		imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
	}

	/**
	 * Parses the field as day-month-year separated by dashes, so "05-03-1990" gives day 5, month
	 * index 2 and year 1990. Text without a dash, or with other than three parts, leaves today's
	 * date.
	 */
	private Calendar getInitialDate() {
		Calendar calendar = Calendar.getInstance();
		String birthDateInputTxt = mBirthDateInput.getText().toString();
		if (!birthDateInputTxt.isEmpty() && birthDateInputTxt.contains(DASH)) {
			String[] split = birthDateInputTxt.split(DASH);
			if (split.length == 3) {
				calendar.set(Calendar.DAY_OF_MONTH, Integer.valueOf(split[0]));
				// Calendar months are zero-based, hence the minus one.
				calendar.set(Calendar.MONTH, Integer.valueOf(split[1])-1);
				calendar.set(Calendar.YEAR, Integer.valueOf(split[2]));
			}
		}
		return calendar;
	}

	private void showTermsCheckBoxIfRequired(boolean isAppRequiresAgreement) {
		if (isAppRequiresAgreement) {
			// The link movement method makes links in the HTML terms text clickable.
			mLoginTermsAndConditionsTxt.setMovementMethod(LinkMovementMethod.getInstance());
			mLoginTermsAndConditionsTxt.setText(Html.fromHtml(getResources().getString(R.string.login_terms_and_conditions)));
			mLoginTermsAndConditionsLayout.setVisibility(View.VISIBLE);
		} else {
			mLoginTermsAndConditionsLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Shared by the three show*Content methods, which reinstall it after the retry listener set
	 * when a registration-type request fails.
	 */
	private View.OnClickListener loginButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			hideKeyboard();
			String email = mLoginEditTxt.getText().toString();
			String pwzNumber = mPwzNumberInput.getText().toString();
			String birthDate = mBirthDateInput.getText().toString();
			String cityId = getSelectedCityId();
			// The checks short-circuit in this order, so at most one error shows: no network
			// first, then an invalid email, then unticked terms.
			if (checkInternet() && checkProperForm(email, pwzNumber, birthDate, cityId) && checkTermsAcceptedIfRequired()) {
				logIn(email, pwzNumber, birthDate, cityId);
			}
		}

		private boolean checkTermsAcceptedIfRequired() {
			if (isAppRequiresAgreement && !mLoginTermsAndConditionsCheckbox.isChecked()) {
				Toast.makeText(LoginActivity.this, R.string.login_terms_and_conditions_error, Toast.LENGTH_SHORT).show();
				return false;
			}
			return true;
		}

		// Only the email is validated; PWZ, birth date and city are not checked here. For the two
		// special registration types every input passes.
		private boolean checkProperForm(String email, String pwzNumber, String birthDate, String cityId) {
			if (LOGIN_WITHOUT_EMAIL.equals(registrationType)) {
				return true;
			}
			if (LOGIN_ANONYMOUS.equals(registrationType)) {
				return true;
			}
			if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
				Toast.makeText(LoginActivity.this, R.string.login_invalid_email, Toast.LENGTH_SHORT).show();
				return false;
			}
			return true;
		}

		private boolean checkInternet() {
			if (!ThreeClicksHelper.isNetworkConnectivity(LoginActivity.this)) {
				showNoInternetDialog();
				return false;
			}
			return true;
		}
	};

	/**
	 * Matches the typed text exactly and case-sensitively against city names; on duplicate names
	 * the first in sorted order wins. Returns an empty string when nothing matches, for example
	 * when only part of a name is typed.
	 */
	private String getSelectedCityId() {
		Editable cityNameEditable = mCityInput.getText();
		if (cityNameEditable != null) {
			Optional<City> cityOptional = Stream.of(cities).filter(new Predicate<City>() {
				@Override
				public boolean test(City value) {
					return cityNameEditable.toString().equals(value.getName());
				}
			}).findFirst();
			if (cityOptional.isPresent()) {
				return cityOptional.get().getId();
			}
		}
		return "";
	}

	/**
	 * Shows a progress dialog and posts the API key to the registration-type endpoint. The URL
	 * joins the server base, the API path and the endpoint path.
	 */
	private void checkRegistrationType() {
		mCheckingRegistrationTypeProgressDialog = new CheckingRegistrationTypeProgressDialog(LoginActivity.this);
		mCheckingRegistrationTypeProgressDialog.show();

		String url = getString(R.string.server) + getString(R.string.server_api) + Requests.GET_REGISTRATION_TYPE.getUrl();

		GetRegistrationTypeRequestData requestData = new GetRegistrationTypeRequestData();
		requestData.setApiKey(getString(R.string.api_key));

		GetRegistrationTypeRequest req = new GetRegistrationTypeRequest(
		  Requests.GET_REGISTRATION_TYPE.getMethod(),
		  url,
		  new Response.Listener<GetRegistrationTypeResponse>() {
			  @Override
			  public void onResponse(GetRegistrationTypeResponse response) {
				  handleGetRegistrationTypeSuccess(response);
			  }
		  },
		  new NetworkErrorsHandler(this, localRepository) {

			  // On failure the login button becomes a retry button that reruns this request. A
			  // later success restores the normal listener through the show*Content methods.
			  @Override
			  public void onErrorResponse(VolleyError volleyError) {
				  super.onErrorResponse(volleyError);
				  showLoginDescription(LoginActivity.this.getString(R.string.checking_registration_type_failed));
				  mLoginBtn.setEnabled(true);
				  mLoginBtn.setText(R.string.try_again);
				  mLoginBtn.setOnClickListener(new View.OnClickListener() {
					  @Override
					  public void onClick(View v) {
						  checkRegistrationType();
					  }
				  });
				  if (mCheckingRegistrationTypeProgressDialog != null) {
					  mCheckingRegistrationTypeProgressDialog.dismiss();
				  }
			  }
		  }, this);

		req.setJsonBody(requestData);

		RequestManager.getInstance(getApplicationContext()).addToRequestQueue(req);
	}

	private void handleGetRegistrationTypeSuccess(GetRegistrationTypeResponse response) {
		// When the reply carries no city list, the previous list and the adapter contents are
		// kept.
		if (response.getCities() != null) {
			cities = Stream.of(response.getCities()).sortBy(new Function<City, Comparable>() {
				@Override
				public Comparable apply(City value) {
					return value.getName();
				}
			}).toList();
			citiesAdapter.clear();
			citiesAdapter.addAll(cities);
		}
		registrationType = response.getRegistrationType();
		// Any unrecognised type falls back to the plain email form.
		if (LOGIN_WITHOUT_EMAIL.equals(registrationType)) {
			showLoginWithoutEmailContent();
		} else if (LOGIN_ANONYMOUS.equals(registrationType)) {
			showLoginAnonymousContent();
		} else {
			showEmailLoginContent();
		}
		if (mCheckingRegistrationTypeProgressDialog != null) {
			mCheckingRegistrationTypeProgressDialog.dismiss();
		}
	}

	private void showEmailLoginContent() {
		mLoginBtn.setText(R.string.login_button_title);
		mLoginBtn.setOnClickListener(loginButtonClickListener);
		showLoginDescription("");
		findViewById(R.id.emailLoginContentForm).setVisibility(View.VISIBLE);
		findViewById(R.id.loginWithoutEmailContentForm).setVisibility(View.GONE);
		showTermsCheckBoxIfRequired(isAppRequiresAgreement);
	}

	/**
	 * Shows both the email section and the extra section. The email variant hides the extra
	 * section, and the anonymous variant hides both.
	 */
	private void showLoginWithoutEmailContent() {
		mLoginBtn.setText(R.string.login_button_title);
		mLoginBtn.setOnClickListener(loginButtonClickListener);
		showLoginDescription("");
		findViewById(R.id.emailLoginContentForm).setVisibility(View.VISIBLE);
		findViewById(R.id.loginWithoutEmailContentForm).setVisibility(View.VISIBLE);
		showTermsCheckBoxIfRequired(isAppRequiresAgreement);
	}

	private void showLoginAnonymousContent() {
		mLoginBtn.setText(R.string.login_button_title);
		mLoginBtn.setOnClickListener(loginButtonClickListener);
		showLoginDescription("");
		findViewById(R.id.emailLoginContentForm).setVisibility(View.GONE);
		findViewById(R.id.loginWithoutEmailContentForm).setVisibility(View.GONE);
		showTermsCheckBoxIfRequired(isAppRequiresAgreement);
	}

	/**
	 * A null or empty description hides the view rather than showing a blank line.
	 */
	private void showLoginDescription(String description) {
		TextView loginDescription = findViewById(R.id.loginDescription);
		if (description == null || description.isEmpty()) {
			loginDescription.setVisibility(View.GONE);
		} else {
			loginDescription.setText(description);
			loginDescription.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * starts {@link NotepadsLibraryActivity}
	 */
	private void startNotepadsLibraryActivity() {
		// Forwards the notification extras from the launching intent, which may be null. The
		// activity then finishes so Back does not return to the login screen.
		Intent notepadsLibraryIntent = new Intent(LoginActivity.this, NotepadsLibraryActivity.class);
		notepadsLibraryIntent.putExtra(LAST_ACTIVITY, CLASS_NAME);
		notepadsLibraryIntent.putExtra("object_to_open_id", getIntent().getStringExtra("object_to_open_id"));
		notepadsLibraryIntent.putExtra("push_notification_type", getIntent().getStringExtra("push_notification_type"));
		startActivity(notepadsLibraryIntent);
		finish();
	}

	/**
	 * Disables the login button, shows the progress dialog and requests the user token.
	 *
	 * @param email       user's email
	 * @param pwzNumber   user's PWZ number
	 * @param birthDate   user's birth day
	 * @param cityId user's city ID
	 */
	private void logIn(final String email, final String pwzNumber, final String birthDate, final String cityId) {
		// The button stays disabled until the token request fails; on success the activity
		// finishes instead.
		mLoginBtn.setEnabled(false);
		mLoginInProgressDialog = new LoginInProgressDialog (LoginActivity.this);
		mLoginInProgressDialog.show();
		getUserToken(email, pwzNumber, birthDate, cityId);
	}

	private void getUserToken(final String email, final String pwzNumber, final String birthDate, final String cityId) {

		// The Android ID is both formatted into the URL and sent in the request body.
		final String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

		// The endpoint's URL template takes the device ID as its format argument.
		String url = getString(R.string.server) + getString(R.string.server_api) + String.format(Requests.GET_USER_TOKEN.getUrl(), deviceId);

		GetUserTokenJson data = new GetUserTokenJson();
		data.setEmail(email);
		data.setPwz(pwzNumber);
		data.setBirthDate(birthDate);
		data.setCityId(cityId);
		data.setDeviceId(deviceId);
		data.setApiKey(getString(R.string.api_key));
		data.setLang(Locale.getDefault().getLanguage());

		String deviceNameFromSystem = Build.MANUFACTURER;

		// Capitalises the first letter of the manufacturer and appends the model, so manufacturer
		// "abc" and model "X1" become "Abc X1". With fewer than two characters, or null, the raw
		// manufacturer is sent without the model.
		if (deviceNameFromSystem != null && deviceNameFromSystem.length() >= 2) {
			data.setDeviceName(deviceNameFromSystem.substring(0, 1).toUpperCase() + deviceNameFromSystem.substring(1) + " " + Build.MODEL);
		}
		else {
			data.setDeviceName(deviceNameFromSystem);
		}

		GetUserTokenRequest req = new GetUserTokenRequest(
		  Requests.GET_USER_TOKEN.getMethod(),
		  url,
		  new Response.Listener<GetUserTokenJsonResponse>() {
			@Override
			public void onResponse(GetUserTokenJsonResponse response) {
				handleGetUserTokenSuccess(email, pwzNumber, response);
			}
		},
		new NetworkErrorsHandler(this, localRepository) {

			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// The email is saved before the shared error handling runs, so it is kept even
				// when login fails.
				LoginActivity.this.localRepository.putString("user_mail", email);
				super.onErrorResponse(volleyError);
				if (mLoginInProgressDialog != null) {
					mLoginInProgressDialog.dismiss();
				}
				mLoginBtn.setEnabled(true);
			}
		}, this);

		req.setJsonBody(data);

		RequestManager.getInstance(getApplicationContext()).addToRequestQueue(req);
	}

	/**
	 * Only the email, the PWZ and the reply's fields are stored; the birth date and city are not
	 * kept.
	 */
	private void handleGetUserTokenSuccess(String email, String pwzNumber, GetUserTokenJsonResponse response) {
		String apiToken = response.getApitoken();
		localRepository.putString("api_token", apiToken);

		String firstName = "";
		if (response.getFirst_name() != null) {
			firstName = response.getFirst_name();
		}
		String lastName = "";
		if (response.getLast_name() != null) {
			lastName = response.getLast_name();
		}
		// Missing name parts become empty strings, so a reply with only a first name yields that
		// name followed by a space.
		String userName = firstName + " " + lastName;
		localRepository.putString("user_name", userName);
		localRepository.putString("user_mail", email);

		localRepository.putString("user_pwz", pwzNumber);

		String fcmToken = localRepository.getString("fcm_token", "");

		// The push token is sent only when one was stored earlier; login proceeds either way.
		if (!("").equals(fcmToken)) {
			ThreeClicksHelper.sendFCMTokenToServer(LoginActivity.this, localRepository, fcmToken, apiToken);
		}

		EventLogger.userLoginEvent();

		startNotepadsLibraryActivity();
	}
}
