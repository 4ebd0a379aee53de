/*
 * Home screen that shows the signed-in profile in a drawer list and lets the user pick a country
 * from a satellite menu. onCreate registers the activity as a profile listener on the repository
 * and, if an account is marked as linked, asks the repository to load the profile with the stored
 * credentials. The repository answers through onResult or onFailure, which post SignedInRunnable
 * or SignInFailedRunnable to the UI thread. Every country change goes through browseCountry, which
 * keeps the repository, the menu image and the caption together. The listener is removed again in
 * onDestroy.
 */
package zw.co.mobility.cvpeople.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.ext.SatelliteMenu;
import android.view.ext.SatelliteMenuItem;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import zw.co.mobility.cvpeople.BaseActivity;
import zw.co.mobility.cvpeople.R;
import zw.co.mobility.cvpeople.adapter.SectionedAdapter;
import zw.co.mobility.cvpeople.callbacks.Listener;
import zw.co.mobility.cvpeople.model.MenuItem2;
import zw.co.mobility.cvpeople.tasks.CvPeopleRepository;
import zw.co.mobility.commons.AppRater;
import zw.co.mobility.commons.FontUtils;
import zw.co.mobility.commons.IntentUtils;

public class MainActivity extends BaseActivity implements Listener {
    /**
     * countryNames and countryFlags are parallel arrays indexed by country id, and they match the
     * ids 0 to 3 given to the satellite items in onCreate. Adding a country means extending both
     * arrays and the item list.
     */
    String[] countryNames = { "Zimbabwe", "Tanzania", "Uganda", "Zambia" };
    int[] countryFlags = { R.drawable.country_zimbabwe, R.drawable.country_tanzania, R.drawable.country_uganda,
            R.drawable.country_zambia
    };

    private CvPeopleRepository repository;

    TextView signedInText;

    View noProfilePanel;

    ImageView avatarImage;

    ListView profileList;

    DrawerLayout drawerLayout;
    private ActionBarDrawerToggle drawerToggle;

    private SatelliteMenu satelliteMenu;

    SectionedAdapter menuAdapter;

    private TextView activeCountryText;
    private View signedInPanel;

    /**
     * countryId must be between 0 and 3 to index both arrays. For example, id 2 stores 2 in the
     * repository, shows the Uganda flag and sets the caption to "Browsing Uganda". An id outside
     * that range throws ArrayIndexOutOfBoundsException after the repository has already been
     * updated.
     */
    void browseCountry(int countryId) {
        repository.setCountryId(countryId);
        satelliteMenu.setMainImage(getResources().getDrawable(countryFlags[countryId]));
        activeCountryText.setText("Browsing " + countryNames[countryId]);
    }

    @Override
    public void onResult(Object data) {
        onAccountSignedIn((MenuItem2) data);
    }

    @Override
    public void onFailure(String message) {
        this.runOnUiThread(new SignInFailedRunnable(this, message));
    }

    /**
     * Stores the account summary as the preferred category before posting the UI update.
     * onClick_browsePreferredJobs reads that key, so the button works only after a sign-in.
     * commit() writes synchronously.
     */
    public void onAccountSignedIn(MenuItem2 account) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("account_preferred_category", account.getSummary());
        editor.commit();

        this.runOnUiThread(new SignedInRunnable(this, account));
    }

    public void onClick_browseCategories(View view) {
        Intent intent = new Intent(this, CategoryListActivity.class);
        this.startActivity(intent);
    }

    /**
     * Without a stored preferred category, which in this class only onAccountSignedIn writes, a
     * toast is shown instead of the job list. Otherwise the category is selected in the repository
     * before JobListActivity starts.
     */
    public void onClick_browsePreferredJobs(View view) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        String preferredCategory = prefs.getString("account_preferred_category", null);
        if (preferredCategory == null) {
            Toast.makeText(this, "Please link your account first before using this feature.", Toast.LENGTH_SHORT)
                    .show();
        } else {
            CvPeopleRepository.getInstance().selectCategory(preferredCategory);
            Intent intent = new Intent(this, JobListActivity.class);
            this.startActivity(intent);
        }
    }

    public void onClick_phoneImage(View view) {
        IntentUtils.dialNumber(this, "+263000000000");
    }

    public void onClick_signedIn(View view) {
        Intent intent = new Intent(this, AccountLinkActivity.class);
        this.startActivity(intent);
    }

    public void onClick_wwwImage(View view) {
        IntentUtils.openUrl(this, "https://www.jobportal.example/");
    }

    @Override
    public void onConfigurationChanged(final Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_main);

        // Registering here pairs with removeProfileListener in onDestroy, so the repository stops
        // calling back once the activity is destroyed.
        repository = CvPeopleRepository.getInstance();
        repository.addProfileListener(this);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.app_name, R.string.app_name);
        getActionBar().setHomeButtonEnabled(true);
        getActionBar().setDisplayShowHomeEnabled(true);

        noProfilePanel = this.findViewById(R.id.no_profile);

        profileList = (ListView) findViewById(R.id.profile);

        signedInText = (TextView) this.findViewById(R.id.signed_in);
        activeCountryText = (TextView) this.findViewById(R.id.active_country);

        avatarImage = (ImageView) findViewById(R.id.avatar);
        signedInPanel = findViewById(R.id.signed_in_panel);

        satelliteMenu = (SatelliteMenu) findViewById(R.id.menu);
        satelliteMenu.setCloseItemsOnClick(true);
        satelliteMenu.setMainImage(getResources().getDrawable(R.drawable.country_zimbabwe));
        satelliteMenu.setTotalSpacingDegree(90);
        satelliteMenu.setSatelliteDistance(getResources().getDimensionPixelSize(R.dimen.satellite_distance));

        // The value the menu delivers goes straight to browseCountry through
        // SatelliteItemClickListener, so these ids must stay valid indexes into countryNames and
        // countryFlags.
        List<SatelliteMenuItem> items = new ArrayList<SatelliteMenuItem>();
        items.add(new SatelliteMenuItem(0, R.drawable.country_zimbabwe));
        items.add(new SatelliteMenuItem(1, R.drawable.country_tanzania));
        items.add(new SatelliteMenuItem(2, R.drawable.country_uganda));
        items.add(new SatelliteMenuItem(3, R.drawable.country_zambia));

        satelliteMenu.addItems(items);
        satelliteMenu.setOnItemClickedListener(new SatelliteItemClickListener(this));

        signedInText.setOnClickListener(new OpenAccountLinkClickListener(this));

        menuAdapter = new MainMenuAdapter(this);

        profileList.setAdapter(menuAdapter);
        profileList.setOnItemClickListener(new MainMenuItemClickListener(this));

        // When account_linked is set, the stored username and password go to the repository, and
        // the status reads "signing in" until onResult or onFailure arrives. A missing password is
        // sent as an empty string and a missing username as null.
        Boolean linked = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("account_linked", false);
        if (linked) {
            String user = PreferenceManager.getDefaultSharedPreferences(this).getString("account_username", null);
            String pass = PreferenceManager.getDefaultSharedPreferences(this).getString("account_password", "");
            signedInText.setText(this.getResources().getString(R.string.status_signing_in));
            repository.loadProfile(user, pass);
        } else {
            signedInText.setText(this.getResources().getString(R.string.action_link_account_by_tapping));
        }

        // A null bundle means a fresh start rather than a recreation, so the rating check runs on
        // new launches and not on every rotation.
        if (savedInstanceState == null) {
            AppRater.checkAndShowRating(this);
        }

        // A country id of -1 means none has been chosen. Any other id is applied again to the menu
        // image and the caption.
        if (repository.getCountryId() != -1) {
            browseCountry(repository.getCountryId());
        }

        // Slide the signed-in panel up from below its own height
        TranslateAnimation anim = new TranslateAnimation(TranslateAnimation.ABSOLUTE, 0, TranslateAnimation.ABSOLUTE,
                0, TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.ABSOLUTE, 0);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.setDuration(500);
        signedInPanel.startAnimation(anim);

        FontUtils.applyFonts(this, "fonts/Roboto-Bold.ttf", "fonts/Roboto-Regular.ttf", "fonts/Roboto-Bold.ttf");
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.default_menu, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Handle the back button
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes an open drawer, or otherwise shows a quit confirmation. Either way it
            // returns true, so the default back handling, which would finish the activity, never
            // runs.
            if (drawerLayout.isDrawerOpen(Gravity.LEFT | Gravity.START)) {
                drawerLayout.closeDrawers();
            } else {
                FontUtils.showAlert(this, R.string.title_quit, R.string.message_quit, R.string.yes, R.string.no);
            }
            return true;
        }
        // Otherwise, handle as normal
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toggle handles the home item to open or close the drawer. Other items fall through
        // to the superclass.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super.onDestroy(), so no profile callback reaches the
        // activity after it is torn down.
        repository.removeProfileListener(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
