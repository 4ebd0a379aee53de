package zw.co.mobility.commons;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * Reads device details through the platform's own services.
 */
public class ApiLevel {

	/**
	 * The name of the first account on the device, or an empty string when there is none.
	 */
	public static String getAccountName(Context context) {
		Account[] accounts = AccountManager.get(context).getAccounts();
		return accounts.length > 0 ? accounts[0].name : "";
	}
}
