/*
 * Forwards the user's CV to a recipient typed into a field. The send handler reads the stored
 * credentials from the default shared preferences and asks the shared repository to forward the
 * CV. The repository replies through onResult with a message string or through onFailure. Both
 * replies are shown by runnables run on the UI thread. The activity registers as the forward
 * listener in onCreate and onResume and deregisters in onPause.
 */
package zw.co.mobility.cvpeople.view;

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
import zw.co.mobility.cvpeople.tasks.CvPeopleRepository;

public class ForwardCvActivity extends BaseActivity implements Listener {

	Button sendButton;
	private EditText recipientField;
	private CvPeopleRepository dataManager;

	@Override
	public void onResult(Object result) {
		// A successful forward must deliver a String, which is shown as the message.
		showMessage((String) result);
	}

	@Override
	public void onFailure(String message) {
		runOnUiThread(new ForwardCvErrorRunnable(this));
	}

	public void showMessage(String message) {
		runOnUiThread(new ForwardCvSuccessRunnable(this, message));
	}

	public void onClick_send(View view) {
		// The button is disabled so the CV is not sent twice; nothing here enables it again.
		sendButton.setEnabled(false);
		final String accountKey = ApiLevel.getAccountName(this);
		// With no linked account, the username falls back to the device account name and the
		// password to an empty string, and the request is still sent.
		final String username = PreferenceManager.getDefaultSharedPreferences(this).getString("account_username", accountKey);
		final String password = PreferenceManager.getDefaultSharedPreferences(this).getString("account_password", "");
		dataManager.forwardCv(username,password, recipientField.getText().toString());
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forward_cv);

		dataManager = CvPeopleRepository.getInstance();
		dataManager.addForwardListener(this);

		recipientField = (EditText) findViewById(R.id.recipient);
		sendButton = (Button) findViewById(R.id.send);
		FontUtils.applyFonts(this, "fonts/Roboto-Bold.ttf", "fonts/Roboto-Regular.ttf", "fonts/Roboto-Bold.ttf");
	}

	@Override
	protected void onPause() {
		dataManager.removeForwardListener(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		dataManager.addForwardListener(this);
		super.onResume();
	}

}
