/*
 * Builds and shows the app's dialogs with the platform AlertDialog and DatePickerDialog and the
 * system OK and Cancel labels. Results go back through the listeners passed in; the date picker
 * instead writes straight into the given text field.
 */
package com.cymerio.android.fwk.dialog;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.cymerio.android.fwk.format.DateFormatHelper;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows the alert, confirmation, password and date picker dialogs of the screens.
 */
public class DialogHelper {

    /**
     * The only button is OK, and its null listener just closes the dialog, so the caller gets no
     * callback.
     */
    public static void showAlertDialog(Context context, int titleId, int messageId) {
        new AlertDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Either listener may be null, in which case that button only closes the dialog.
     */
    public static void showConfirmDialog(Context context, int titleId, int messageId,
                                         DialogInterface.OnClickListener positiveListener,
                                         DialogInterface.OnClickListener negativeListener) {
        new AlertDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setPositiveButton(android.R.string.ok, positiveListener)
                .setNegativeButton(android.R.string.cancel, negativeListener)
                .show();
    }

    /**
     * One text field, whose text goes to the listener when the dialog is confirmed.
     */
    public static void showPasswordDialog(Context context, int titleId, int messageId, int hintId,
                                          final DialogPasswordPositiveListener positiveListener) {
        // A new field is made on each call, and the click listener below reads it when OK is
        // pressed, not when the dialog is built.
        final EditText field = new EditText(context);
        field.setHint(hintId);
        // The password variation only applies together with the text class, and it hides the typed
        // characters.
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(context)
                .setTitle(titleId)
                .setMessage(messageId)
                .setView(field)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel has no listener, so the callback runs only on OK, possibly with
                        // an empty text.
                        positiveListener.onPositive(field.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Opens on the date of the field, or today, and writes the picked date into the field.
     */
    public static void showDatePickerDialog(Fragment fragment, final EditText field) {
        Calendar calendar = Calendar.getInstance();
        // An unreadable or empty field gives null, so the picker opens on the Calendar's current
        // date.
        Date date = DateFormatHelper.convertTextToDate(field.getText().toString());
        if (date != null) {
            calendar.setTime(date);
        }
        new DatePickerDialog(fragment.getContext(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // Clears the time fields so the picked date falls at midnight, not at the current
                // time of day.
                picked.clear();
                // The picker's month is zero-based like Calendar's, so month 8 is September and
                // passes through unchanged.
                picked.set(year, month, dayOfMonth);
                field.setText(DateFormatHelper.convertDateToText(picked.getTime()));
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
