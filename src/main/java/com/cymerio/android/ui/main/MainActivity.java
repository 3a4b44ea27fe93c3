/*
 * Main screen that hosts the toolbar, the top options menu, the left drawer of favorite event
 * types, a floating notifications button and a stack of fragments managed by FragmentHelper. State
 * is shared through RolApplicationContext: the activity stores the top menu, left menu and button
 * in the UI context and reads them back later. Every navigation goes through showFragment, which
 * reuses or adds a fragment, sets both titles, updates top menu visibility and shows or hides the
 * button. Back presses go through showPrevious. onCreate either rebuilds the previously current
 * fragment or shows events and runs InitializeContextAction, then registers the Firebase token and
 * topics.
 */
package com.cymerio.android.ui.main;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import com.cymerio.android.R;
import com.cymerio.android.RolApplicationContext;
import com.cymerio.android.business.impl.BusinessFactory;
import com.cymerio.android.data.EventTypeData;
import com.cymerio.android.fwk.action.FwkUIActionEvtFactory;
import com.cymerio.android.service.ServiceConstants;
import com.cymerio.android.ui.UIConstants;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsMinutesBeforeBeginning;
import com.cymerio.android.ui.dialog.notifications.EventNotificationsSubscription;
import com.cymerio.android.ui.dialog.notifications.NotificationsHelper;
import com.cymerio.android.ui.dialog.notifications.NotificationsSubscriptionsButtonClickListener;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;
import com.cymerio.android.ui.fragment.FragmentTemplate;
import com.cymerio.android.ui.fragment.events.EventsActionEvt;
import com.cymerio.android.ui.fragment.events.RefreshEventsAction;

/**
 * Implements FwkUIActionEvtFactory so actions and the drawer listener can get a MainActionEvt
 * bound to this activity instance.
 */
public class MainActivity extends AppCompatActivity implements UIConstants, FwkUIActionEvtFactory<MainActionEvt> {

    // Title part:
    private TextView textBannerTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must be assigned before any showFragment call, because showFragment writes every title
        // into this banner as well as the action bar.
        textBannerTitle = findViewById(R.id.textBannerTitle);

        // Toolbar (top menu):
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Floating button for event notifications:
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new NotificationsSubscriptionsButtonClickListener());
        // Registered in the UI context before the first showFragment call, because showFragment
        // reads the button back from there to tint, show or hide it.
        RolApplicationContext.getUiContext().setNotificationsButton(fab);
        // Hidden by default; showFragment shows it only for the details of an event that has a
        // type.
        fab.hide();

        // Left side menu:
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // Syncs the drawer indicator with the drawer's current open or closed state.
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        // The listener turns each drawer selection into an invertFavorite call on this activity.
        navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));
        // Kept in the UI context so initializeFavorites and invertFavorite can rebuild the menu
        // and find its items later, including from InitializeContextAction.
        RolApplicationContext.getUiContext().setLeftMenu(navigationView.getMenu());

        // Notification channels are required from Android O onwards.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The id of the channel.
            String id = ServiceConstants.CHANNEL_ID;

            // The user-visible name of the channel.
            CharSequence name = ServiceConstants.CHANNEL_NAME;

            // The user-visible description of the channel.
            String description = ServiceConstants.CHANNEL_DESCRIPTION;

            // High importance lets notifications on this channel make sound and appear as heads-up
            // notifications.
            int importance = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel mChannel = new NotificationChannel(id, name, importance);

            // Configure the notification channel.
            mChannel.setDescription(description);

            mChannel.enableLights(true);
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.setLightColor(Color.RED);

            mChannel.enableVibration(true);
            // The values alternate off and on durations in milliseconds, starting with the delay
            // before the first vibration.
            mChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

            // Creating a channel whose id already exists does not add a second one, so this can
            // run on every onCreate.
            mNotificationManager.createNotificationChannel(mChannel);
        }

        // Holds when the context is already initialized and FragmentHelper still tracks a current
        // fragment, as when the activity is created again. The parameters are read before the
        // removal because they carry the state that onPause saved into them.
        if (RolApplicationContext.isInitialized() && FragmentHelper.getCurrentFragment() != null) {
            // Restore previous state
            FragmentParameters parameters = FragmentHelper.getCurrentFragment().getParameters();

            // Creates a new version of the fragment:
            FragmentHelper.removeCurrentFragment(this);
            // Builds the fragment again for this activity instance from the saved parameters.
            showFragment(parameters);

            // InitializeContextAction is not run in this branch, so the left menu is filled here
            // instead.
            initializeFavorites();
        } else {
            // First time the activity is shown: display Events fragment & initialize context
            FragmentParameters parameters = new FragmentParameters();
            parameters.setFragmentId(FragmentId.EVENTS_FRAGMENT);
            parameters.setTitle(getString(R.string.title_events));
            // Shown before the context is loaded; once init succeeds, InitializeContextAction
            // refreshes the events tabs if this fragment is still current.
            showFragment(parameters);

            // Initialize the context
            new InitializeContextAction(createUiActionEvent()).execute();
        }

        // Firebase
        FirebaseApp.initializeApp(this);
        // The token arrives asynchronously. On failure only a warning is logged and setDeviceId is
        // not called.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            Log.w(LOG_TAG, "Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        // Get new FCM registration token
                        String deviceId = task.getResult();
                        RolApplicationContext.getBusinessContext().setDeviceId(deviceId);
                    }
                });
        // Subscribes the device to each topic the business context lists at this moment. The list
        // is read once here, so topics added later are not subscribed by this loop.
        for (String topicName : RolApplicationContext.getBusinessContext().getSubscribedTopics()) {
            Log.d(LOG_TAG, "Subscribe to topic " + topicName);
            FirebaseMessaging.getInstance().subscribeToTopic(topicName);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keep a reference to the top menu to update items visibility later.
        RolApplicationContext.getUiContext().setTopMenu(menu);

        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main, menu);
        // The top menu exists only from this point on; earlier showFragment calls skip visibility
        // because the stored top menu is still null, so it is applied here.
        updateMenuItemsVisibility();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Top menu items actions:
        int id = item.getItemId();
        if (id == R.id.action_refresh) {
            FragmentTemplate fragment = FragmentHelper.getCurrentFragment();
            if (fragment != null && fragment.getParameters().getFragmentId() == FragmentId.EVENTS_FRAGMENT) {
                // Refresh only acts on the events fragment, which is cast to the factory interface
                // so the action gets that fragment's own event.
                new RefreshEventsAction((EventsActionEvt) ((FwkUIActionEvtFactory) fragment).createUiActionEvent()).execute();
            }
            // Returns true even when no refresh ran, so the click is consumed.
            return true;
        }
        if (id == R.id.action_events) {
            FragmentParameters parameters = new FragmentParameters();
            parameters.setFragmentId(FragmentId.EVENTS_FRAGMENT);
            parameters.setTitle(getString(R.string.title_events));
            showFragment(parameters);
            return true;
        }
        if (id == R.id.action_settings) {
            FragmentParameters parameters = new FragmentParameters();
            parameters.setFragmentId(FragmentId.SETTINGS_MENU_FRAGMENT);
            parameters.setTitle(getString(R.string.title_settings));
            showFragment(parameters);
            return true;
        }
        if (id == R.id.action_profile) {
            FragmentParameters parameters = new FragmentParameters();
            // A non-null profile email counts as logged in and opens the profile menu; otherwise
            // the login fragment is shown.
            if (RolApplicationContext.getServiceContext().getProfileEmail() != null) {
                // User already authenticated
                parameters.setFragmentId(FragmentId.PROFILE_MENU_FRAGMENT);
            } else {
                // User not authenticated
                parameters.setFragmentId(FragmentId.PROFILE_LOGIN_FRAGMENT);
            }
            parameters.setTitle(getString(R.string.title_profile));
            showFragment(parameters);
            return true;
        }
        if (id == R.id.action_about) {
            FragmentParameters parameters = new FragmentParameters();
            parameters.setFragmentId(FragmentId.ABOUT_FRAGMENT);
            parameters.setTitle(getString(R.string.title_about));
            showFragment(parameters);
            return true;
        }
        if (id == R.id.action_subscriptions) {
            FragmentParameters parameters = new FragmentParameters();
            parameters.setFragmentId(FragmentId.SUBSCRIPTIONS_FRAGMENT);
            parameters.setTitle(getString(R.string.title_subscriptions));
            showFragment(parameters);
            return true;
        }

        // Ids not handled above go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    // Global action for the return button of the telephone
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // If left menu is open and user presses back, left menu closes.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // If user is not in left menu, we check fragments stack.
            if (!showPrevious()) {
                // If fragments stack is empty, default Android behaviour applies.
                super.onBackPressed();
            }
        }
    }

    @Override
    public MainActionEvt createUiActionEvent() {
        return new MainActionEvt(this);
    }

    @Override
    protected void onPause() {
        if (FragmentHelper.getCurrentFragment() != null) {
            // Saves the fragment's state into its parameters, which onCreate reuses to rebuild the
            // fragment if the activity is created again.
            FragmentHelper.getCurrentFragment().updateParameters();
        }
        super.onPause();
    }

    /**
     * Update menu items' visibility.
     */
    private void updateMenuItemsVisibility() {
        FragmentTemplate currentFragment = FragmentHelper.getCurrentFragment();
        Menu topMenu = RolApplicationContext.getUiContext().getTopMenu();

        if (currentFragment != null && topMenu != null) {
            // Do not call actions on fields that are not resolved yet.
            topMenu.findItem(R.id.action_profile).setVisible(
                    currentFragment.getParameters().getFragmentId() != FragmentId.PROFILE_MENU_FRAGMENT &&
                            currentFragment.getParameters().getFragmentId() != FragmentId.PROFILE_LOGIN_FRAGMENT &&
                            currentFragment.getParameters().getFragmentId() != FragmentId.PROFILE_SIGNIN_FRAGMENT &&
                            currentFragment.getParameters().getFragmentId() != FragmentId.PROFILE_RESET_PASSWORD_FRAGMENT &&
                            currentFragment.getParameters().getFragmentId() != FragmentId.PROFILE_CHANGE_PASSWORD_FRAGMENT &&
                            currentFragment.getParameters().getFragmentId() != FragmentId.PROFILE_MODIFY_INFO_FRAGMENT
            );
            // Example: on SETTINGS_NOTIFICATIONS_FRAGMENT, settings and refresh are hidden while
            // profile, events, about and subscriptions are visible. Profile is hidden on all six
            // profile-related fragments.
            topMenu.findItem(R.id.action_refresh).setVisible(
                    currentFragment.getParameters().getFragmentId() == FragmentId.EVENTS_FRAGMENT
            );
            topMenu.findItem(R.id.action_events).setVisible(
                    currentFragment.getParameters().getFragmentId() != FragmentId.EVENTS_FRAGMENT
            );
            topMenu.findItem(R.id.action_settings).setVisible(
                    currentFragment.getParameters().getFragmentId() != FragmentId.SETTINGS_MENU_FRAGMENT &&
                            currentFragment.getParameters().getFragmentId() != FragmentId.SETTINGS_NOTIFICATIONS_FRAGMENT &&
                            currentFragment.getParameters().getFragmentId() != FragmentId.SETTINGS_EVENT_TYPE_COLOR_FRAGMENT
            );
            topMenu.findItem(R.id.action_about).setVisible(
                    currentFragment.getParameters().getFragmentId() != FragmentId.ABOUT_FRAGMENT
            );
            topMenu.findItem(R.id.action_subscriptions).setVisible(
                    currentFragment.getParameters().getFragmentId() != FragmentId.SUBSCRIPTIONS_FRAGMENT
            );
        }
    }

    /**
     * Display previous fragment if current one is not needed annymore.
     *
     * @return true if a fragment was previously displayed, false otherwise.
     */
    public boolean showPrevious() {
        // The fragment returned by the removal is shown again through showFragment, so titles,
        // menu items and the button follow it. Null means there is nothing to go back to, and
        // onBackPressed then falls back to the default behaviour.
        FragmentTemplate previousFragment = FragmentHelper.removeCurrentFragment(this);
        if (previousFragment != null) {
            showFragment(previousFragment.getParameters());
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hide the keyboard.
     */
    public void hideKeyboard() {
        // Without a focused view there is no window token to pass, so the keyboard is left as it
        // is.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Display a fragment.
     *
     * @param parameters define the fragment to show.
     */
    public void showFragment(FragmentParameters parameters) {
        // Hide keyboard if opened
        hideKeyboard();

        // Looking the fragment up by its parameters lets an existing fragment be brought back
        // instead of added twice.
        FragmentTemplate fragment = FragmentHelper.getFragment(parameters);
        // If the fragment doesn't exist yet, we need to add it first. Otherwise, we simply set the fragment as top.
        if (fragment == null) {
            fragment = FragmentHelper.addFragment(this, parameters);
        }

        // The same title goes to both the action bar and the banner.
        setTitle(parameters.getTitle());
        textBannerTitle.setText(parameters.getTitle());

        // Visibility is worked out from FragmentHelper's current fragment, not from the parameters
        // passed in.
        updateMenuItemsVisibility();

        // The button appears only for event details whose event has a type. Its tint shows the
        // state: the remove color when the event already has notification subscriptions, the add
        // color otherwise.
        if (fragment.getParameters().getFragmentId() == FragmentId.EVENT_DETAILS_FRAGMENT
                && RolApplicationContext.getBusinessContext().getEvent(fragment.getParameters().getEventId()).getType() != null) {
            // Displays floating button and set color according to subscription
            if (!NotificationsHelper.getEventNotificationsSubscriptions(RolApplicationContext.getBusinessContext().getEvent(fragment.getParameters().getEventId())).isEmpty()) {
                RolApplicationContext.getUiContext().getNotificationsButton().setBackgroundTintList(
                        ColorStateList.valueOf(getResources().getColor(R.color.colorToRemoveNotifications)));
            } else {
                RolApplicationContext.getUiContext().getNotificationsButton().setBackgroundTintList(
                        ColorStateList.valueOf(getResources().getColor(R.color.colorToAddNotifications)));
            }
            RolApplicationContext.getUiContext().getNotificationsButton().show();
        } else {
            RolApplicationContext.getUiContext().getNotificationsButton().hide();
        }
    }

    /**
     * Rebuilds the favorites submenu from the configured event types, marking each one selected or
     * unselected by its name.
     */
    public void initializeFavorites() {
        Menu leftMenu = RolApplicationContext.getUiContext().getLeftMenu();
        // Clearing first lets this run more than once, from the restore branch of onCreate and
        // from InitializeContextAction, without duplicating items.
        leftMenu.clear();

        SubMenu topChannelMenu = leftMenu.addSubMenu(Menu.NONE, Menu.NONE, Menu.NONE, R.string.navigation_favorites);
        // TODO Add "all" button
        int itemId = 1;
        for (EventTypeData eventType : RolApplicationContext.getServiceContext().getConfig().getEventTypes()) {
            MenuItem item = topChannelMenu.add(Menu.NONE, itemId++, Menu.NONE, eventType.getName());
            // Colors the title with the event type color
            SpannableString spanString = new SpannableString(eventType.getName());
            // The color span covers the whole name, from 0 to its length.
            spanString.setSpan(new ForegroundColorSpan(RolApplicationContext.getUiContext().getEventTypeColor(eventType)), 0, spanString.length(), 0);
            item.setTitle(spanString);

            // Reading the title back as plain text gives the event type name, since the span does
            // not change the text; favorites are matched by this name.
            String eventTypeName = item.getTitle().toString();
            if (RolApplicationContext.getBusinessContext().getFavoritesEventTypesNames().contains(eventTypeName)) {
                Log.d(LOG_TAG, eventTypeName + ": selected");
                item.setIcon(R.drawable.icon_item_selected_black_24dp);
            } else {
                Log.d(LOG_TAG, eventTypeName + ": unselected");
                item.setIcon(R.drawable.icon_item_unselected_black_24dp);
            }
        }
    }

    public void invertFavorite(int id) {
        // The title text is the event type name that initializeFavorites set, which is the key for
        // the favorites list.
        MenuItem item = RolApplicationContext.getUiContext().getLeftMenu().findItem(id);
        String eventTypeName = item.getTitle().toString();

        // Toggles the item: a name already in favorites is removed and gets the unselected icon;
        // otherwise it is added and gets the selected icon.
        if (RolApplicationContext.getBusinessContext().getFavoritesEventTypesNames().contains(eventTypeName)) {
            Log.d(LOG_TAG, eventTypeName + ": unselected");
            // Removing a favorite leaves in place any notification subscription that was created
            // when it was added.
            RolApplicationContext.getBusinessContext().getFavoritesEventTypesNames().remove(eventTypeName);
            item.setIcon(R.drawable.icon_item_unselected_black_24dp);
        } else {
            Log.d(LOG_TAG, eventTypeName + ": selected");
            RolApplicationContext.getBusinessContext().getFavoritesEventTypesNames().add(eventTypeName);
            item.setIcon(R.drawable.icon_item_selected_black_24dp);
            EventNotificationsMinutesBeforeBeginning minutesBeforeBeginning = null;
            // Only four hard-coded event type names get an automatic subscription: three with
            // ONE_DAY and one with TWO_DAYS. For any other name the value stays null and no
            // subscription is created.
            switch (eventTypeName) {
                // Rando villeneuve
                case "Rando villeneuve":
                    minutesBeforeBeginning = EventNotificationsMinutesBeforeBeginning.ONE_DAY;
                    break;
                // ROL City
                case "ROL City":
                    minutesBeforeBeginning = EventNotificationsMinutesBeforeBeginning.ONE_DAY;
                    break;
                // RFN
                case "RFN":
                    minutesBeforeBeginning = EventNotificationsMinutesBeforeBeginning.ONE_DAY;
                    break;
                // Randoxygène
                case "Randoxygène":
                    minutesBeforeBeginning = EventNotificationsMinutesBeforeBeginning.TWO_DAYS;
                    break;
            }
            if (minutesBeforeBeginning != null) {
                EventNotificationsSubscription eventNotificationsSubscription = NotificationsHelper.createEventTypeNotificationsSubscription(eventTypeName, minutesBeforeBeginning);
                // Avoid adding subscription twice.
                boolean alreadyExist = false;
                // Counts as a duplicate when both the type name and the minutes match;
                // subscriptions with a null type name never match. Example: selecting a type,
                // unselecting it, then selecting it again finds the first subscription and adds
                // nothing.
                for (EventNotificationsSubscription subscription : RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions()) {
                    if (subscription.getEventTypeName() != null && subscription.getEventTypeName().equals(eventNotificationsSubscription.getEventTypeName())
                            && subscription.getMinutesBeforeBeginning().equals(eventNotificationsSubscription.getMinutesBeforeBeginning())) {
                        alreadyExist = true;
                        break;
                    }
                }
                if (!alreadyExist) {
                    // The list is changed in place and then saved at once, so the stored
                    // subscriptions match memory.
                    RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions().add(eventNotificationsSubscription);
                    // TODO only for new element?
                    BusinessFactory.createPreferencesBusiness().saveNotificationsSubscriptions(RolApplicationContext.getBusinessContext().getEventNotificationsSubscriptions());
                    // Topics are recomputed after the list changes. No FirebaseMessaging call is
                    // made here; the loop in onCreate subscribes to the listed topics.
                    RolApplicationContext.getBusinessContext().updateSubscribedTopics();
                }
            }
        }

        // Executed after every toggle, whichever branch ran, with a new event bound to this
        // activity.
        new SaveFavoritesAction(createUiActionEvent()).execute();
    }
}
