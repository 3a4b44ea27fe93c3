package com.cymerio.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.cymerio.android.data.EventData;
import com.cymerio.android.data.ProfileParameterData;
import com.cymerio.android.ui.fragment.FragmentHelper;
import com.cymerio.android.ui.fragment.FragmentId;
import com.cymerio.android.ui.fragment.FragmentParameters;

import com.cymerio.android.ui.main.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

/**
 * Starts MainActivity as the launcher does, against the API stand-in that the build starts, and
 * drives its screens as a user does. Each test class runs in a JVM of its own.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestSupport {

    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;

    /** Launches the app and waits until the context is loaded and the events are shown. */
    protected MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        waitUntil(RolApplicationContext::isInitialized);
        idle();
        return activity;
    }

    /** Stores the credentials as a former login did, so that the app logs in when it starts. */
    protected void storeCredentials(String email, String password) {
        RuntimeEnvironment.getApplication().getSharedPreferences("Profile Preferences", 0).edit()
                .putString("PROFILE_EMAIL_KEY", email).putString("PROFILE_PASSWORD_KEY", password).commit();
    }

    protected FragmentId screen() {
        return FragmentHelper.getCurrentFragment().getParameters().getFragmentId();
    }

    /** Opens a screen as the app's navigation does, keeping the current title. */
    protected void open(FragmentId id) {
        FragmentParameters parameters = new FragmentParameters();
        parameters.setFragmentId(id);
        parameters.setTitle(title());
        activity.showFragment(parameters);
        idle();
    }

    protected void waitForScreen(FragmentId id) {
        waitUntil(() -> screen() == id);
    }

    /** The list of the shown events tab. */
    protected ListView eventsList() {
        return findList(view(R.id.eventsTabContainer));
    }

    private static ListView findList(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = findList(((ViewGroup) view).getChildAt(i));
            if (list != null) {
                return list;
            }
        }
        return null;
    }

    /** The row of the named event in the shown events tab, or null. */
    protected View eventRow(String name) {
        ListView list = eventsList();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (((EventData) list.getAdapter().getItem(i)).getName().equals(name)) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        return null;
    }

    /** Taps the row of the named event and waits for its details. */
    protected void openEvent(String name) {
        eventRow(name).performClick();
        waitForScreen(FragmentId.EVENT_DETAILS_FRAGMENT);
        idle();
    }

    /** Runs the main looper until the condition holds, while FwkUIAction's background work goes on. */
    protected void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected void menu(int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    protected <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    protected void type(int id, String text) {
        ((TextView) view(id)).setText(text);
    }

    protected void click(int id) {
        view(id).performClick();
        idle();
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Types the credentials on the login screen and validates them. */
    protected void logIn(String email, String password) {
        type(R.id.editTextLoginEmail, email);
        type(R.id.editTextLoginPassword, password);
        click(R.id.buttonLoginValidate);
    }

    /** Logs out from the profile menu, confirming the dialog, and waits for the login screen. */
    protected void logOut() {
        confirmLogOut();
        waitForScreen(FragmentId.PROFILE_LOGIN_FRAGMENT);
        idle();
    }

    /** Taps Log out on the profile menu and confirms the dialog. */
    protected void confirmLogOut() {
        click(R.id.buttonProfileMenuLogoutAction);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    protected String title() {
        return text(R.id.textBannerTitle);
    }

    /** Waits for an alert with the given message and closes it. */
    protected void waitForAlert(int messageId) {
        String message = activity.getString(messageId);
        waitUntil(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            return dialog != null && dialog.isShowing() && message.contentEquals(shadowOf(dialog).getMessage());
        });
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    /** The lines that the API stand-in printed, one a request. */
    protected static String serverLog() {
        try {
            return new String(Files.readAllBytes(Paths.get("target/api-server.log")), "UTF-8");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the profile parameters hold code=value. */
    protected void waitForParameter(String codeAndValue) {
        waitUntil(() -> {
            for (ProfileParameterData parameter : RolApplicationContext.getBusinessContext().getProfileParameters()) {
                if (codeAndValue.equals(parameter.getCode() + "=" + parameter.getValue())) {
                    return true;
                }
            }
            return false;
        });
    }

    /** How many times the API stand-in answered the request, as "POST /path 200". */
    protected static int requests(String line) {
        return serverLog().split(line + "\n", -1).length - 1;
    }

    protected void waitForRequest(String line, int count) {
        waitUntil(() -> requests(line) >= count);
    }
}
