/*
 * Links a user account. The user types a username and password, and the shared CvPeopleRepository
 * is asked to load a profile with them. On success, the credentials and the summary of the
 * returned item are written to the default shared preferences under account_* keys. The activity
 * becomes the repository's profile listener in onCreate and onResume and leaves in onPause, so
 * profile results reach it while it is in the foreground. Success and failure feedback go through
 * runnables passed to runOnUiThread, whichever thread delivers the callback.
 */
package zw.co.mobility.cvpeople.view;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import zw.co.mobility.commons.ApiLevel;
import zw.co.mobility.commons.FontUtils;
import zw.co.mobility.cvpeople.BaseActivity;
import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.callbacks.Listener;
import zw.co.mobility.cvpeople.model.MenuItem2;
import zw.co.mobility.cvpeople.tasks.CvPeopleRepository;

public class AccountLinkActivity extends BaseActivity implements Listener {

	Button linkButton;
	private EditText usernameField;
	private EditText passwordField;
	private CvPeopleRepository dataManager;
	Boolean accountLinked;

	@Override
	public void onResult(Object result) {
		// The profile result must be a MenuItem2; any other type throws ClassCastException here.
		final MenuItem2 item = (MenuItem2) result;
		saveAccount(item);
	}

	@Override
	public void onFailure(String message) {
		runOnUiThread(new AccountLinkErrorRunnable(this));
	}

	public void saveAccount(MenuItem2 item) {
		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		final SharedPreferences.Editor edit = preferences.edit();
		edit.putBoolean("account_linked", true);
		// Username and password are read from the fields when the result arrives, not when the
		// button was pressed, so edits made meanwhile are what get stored.
		edit.putString("account_username", usernameField.getText().toString());
		edit.putString("account_password", passwordField.getText().toString());
		edit.putString("account_preferred_category", item.getSummary());
		// commit() writes synchronously, so the success runnable is posted only after the
		// preferences are on disk.
		edit.commit();
		runOnUiThread(new AccountLinkSuccessRunnable(this));
	}

	public void onClick_link(View view) {
		// Disabling the button blocks repeated link requests while one is pending; nothing in this
		// activity enables it again.
		linkButton.setEnabled(false);
		dataManager.loadProfile(usernameField.getText().toString(), passwordField.getText().toString());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_link_account);

		dataManager = CvPeopleRepository.getInstance();
		dataManager.addProfileListener(this);

		usernameField = (EditText) findViewById(R.id.username);
		passwordField = (EditText) findViewById(R.id.password);
		linkButton = (Button) findViewById(R.id.link);

		final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
		accountLinked = preferences.getBoolean("account_linked", false);
		// A previously linked account prefills its stored username; otherwise the field falls back
		// to the account name from ApiLevel.getAccountName.
		if (accountLinked) {
			final String username = PreferenceManager.getDefaultSharedPreferences(this).getString(
			    "account_username", null);
			usernameField.setText(username);
		} else {
			usernameField.setText(ApiLevel.getAccountName(this));
		}
		FontUtils.applyFonts(this, "fonts/Roboto-Bold.ttf", "fonts/Roboto-Regular.ttf", "fonts/Roboto-Bold.ttf");
	}

	@Override
	protected void onPause() {
		// Deregistering before super.onPause stops profile results from reaching a paused
		// activity.
		dataManager.removeProfileListener(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		dataManager.addProfileListener(this);
		super.onResume();
	}

}
