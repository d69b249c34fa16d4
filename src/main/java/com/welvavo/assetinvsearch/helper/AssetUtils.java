/*
 * Static helpers for the app's screens: they build the dashboard tile list, pad or strip numeric
 * strings to fixed widths, format the current time, map a signal reading to a percentage, and show
 * dialogs. Each kind of dialog is kept in a static field, and showing a new one first dismisses
 * the instance held there, so one field holds at most one live dialog. The error and success
 * bottom sheets share a single field. The power dialog reads the stored level from
 * SharedPreferencesManager, and its buttons save a new level and then send it to the reader
 * through setAntennaPower.
 */
package com.welvavo.assetinvsearch.helper;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welvavo.assetinvsearch.R;
import com.welvavo.assetinvsearch.adapters.DashboardModel;
import com.welvavo.assetinvsearch.rfid.BrivavioGlobalRfidHandler;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AssetUtils {
    /**
     * Shared by showProgress and hideProgressDialog; hideProgressDialog keeps the reference, so a
     * later showProgress dismisses it again before creating a new one.
     */
    static ProgressDialog progressDialog;
    static Dialog successdialog;
    /**
     * Holds the current power dialog so that reopening it replaces the old window instead of
     * stacking a second one.
     */
    static Dialog powersettingDialog;


    /**
     * The returned list holds three tiles, in this order: write, inventory, search; each carries a
     * label from AppConstants and a drawable id.
     */
    public static List<DashboardModel> getDashboardDetails() {
        List<DashboardModel> list = new ArrayList<>();

        DashboardModel writeTile = new DashboardModel();
        writeTile.setTextname(AppConstants.DASHBOARD_MENU_MAPPING);
        writeTile.setImagename(R.drawable.mapping);

        DashboardModel inventoryTile = new DashboardModel();
        inventoryTile.setTextname(AppConstants.DASHBOARD_MENU_INVENTORY);
        inventoryTile.setImagename(R.drawable.inventory);

        DashboardModel searchTile = new DashboardModel();
        searchTile.setTextname(AppConstants.DASHBOARD_MENU_SEARCH);
        searchTile.setImagename(R.drawable.search);

        DashboardModel syncTile = new DashboardModel();
        syncTile.setTextname(AppConstants.DASHBOARD_MENU_SYNC);
        syncTile.setImagename(R.drawable.sync);

        DashboardModel deleteTile = new DashboardModel();
        deleteTile.setTextname(AppConstants.DASHBOARD_MENU_DELETE);
        deleteTile.setImagename(R.drawable.delete);

        list.add(writeTile);
        list.add(inventoryTile);
        list.add(searchTile);

        return list;
    }

    /**
     * null returns false. The empty string also returns false because the pattern needs at least
     * one digit. "0123" returns true, and "-1" or "1.5" return false.
     */
    public static boolean isStringContainsOnlyNumbers(String str) {
        Pattern ptn = Pattern.compile("[0-9]+");
        if (str == null) {
            return false;
        }
        Matcher mtch = ptn.matcher(str);
        return mtch.matches();
    }



    /**
     * A one-character id gets a leading zero, so "7" becomes "07"; any other length comes back
     * trimmed. A null assetid throws NullPointerException.
     */
    public static String get2DigitNumber(String assetid) {
        String actualAssetid = assetid.trim();
        if (assetid.length() == 1) {
            actualAssetid = "0" + assetid;
        }
        return actualAssetid;
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so it stays up until
     * hideProgressDialog or another showProgress call dismisses it.
     */
    public static void showProgress(Context context, String progress_message) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(progress_message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * One field serves both the error and the success sheet, so showing either one closes
     * whichever sheet is already up.
     */
    static BottomSheetDialog bottomSheetDialog;

    /**
     * Shows message on a red background and closes it after 2500 ms.
     */
    public static void showCommonBottomSheetErrorDialog(Context ctx, String message) {
        try {
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
            bottomSheetDialog = new BottomSheetDialog(ctx);
            bottomSheetDialog.setContentView(R.layout.custom_bottom_dialog_layout);
            TextView textMessage = bottomSheetDialog.findViewById(R.id.textMessage);
            textMessage.setText(message);
            textMessage.setBackgroundColor(ctx.getResources().getColor(R.color.red));
            bottomSheetDialog.show();
            // Dismiss the sheet automatically after a short delay
            long stopAutoPlayDelay = 2500;
            // onFinish reads the shared field when the timer ends, so it closes whichever sheet is
            // current at that moment; the 500 ms ticks do nothing.
            new CountDownTimer(stopAutoPlayDelay, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Not used
                }

                @Override
                public void onFinish() {
                    bottomSheetDialog.dismiss();
                }
            }.start();
        } catch (Exception ee) {

        }


    }

    /**
     * Same flow as the error sheet, but with a green background and a 2000 ms auto-close.
     */
    public static void showCommonBottomSheetSuccessDialog(Context ctx, String message) {
        try {
            if (bottomSheetDialog != null) {
                bottomSheetDialog.dismiss();
            }
            bottomSheetDialog = new BottomSheetDialog(ctx);
            bottomSheetDialog.setContentView(R.layout.custom_bottom_dialog_layout);
            TextView textMessage = bottomSheetDialog.findViewById(R.id.textMessage);
            textMessage.setText(message);
            textMessage.setBackgroundColor(ctx.getResources().getColor(R.color.green));
            bottomSheetDialog.show();
            // Dismiss the sheet automatically after a short delay
            long stopAutoPlayDelay = 2000;
            new CountDownTimer(stopAutoPlayDelay, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Not used
                }

                @Override
                public void onFinish() {
                    bottomSheetDialog.dismiss();
                }
            }.start();
        } catch (Exception e) {

        }

    }



    /**
     * Builds local time as "yyyy-MM-dd HH:mm:ss" by hand; Calendar.MONTH is zero-based, hence the
     * +1. Each single-digit part is zero-padded, so hour 9, minute 7 and second 4 become
     * "09:07:04".
     */
    public static String getSystemDateTimeInFormatt() {
        try {
            String currentDate = "";
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new Date());
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH) + 1;
            int day = calendar.get(Calendar.DATE);

            int hours = calendar.get(Calendar.HOUR_OF_DAY); // hour in 24 hours
            int minutes = calendar.get(Calendar.MINUTE); // minute
            int seconds = calendar.get(Calendar.SECOND); // second

            String dayString = Integer.toString(day);
            String monthString = Integer.toString(month);

            String hourstring = Integer.toString(hours);
            String minstring = Integer.toString(minutes);
            String secstring = Integer.toString(seconds);

            // Day 5 becomes "05"; two-digit days pass through unchanged.
            if (dayString.trim().length() == 1) {
                dayString = "0" + dayString;
            }

            // Months 1 to 9 are mapped to "01" to "09"; the branches for 10 to 12 leave the value
            // as it is.
            if (monthString.trim().equals("1"))
                monthString = "01";
            if (monthString.trim().equals("2"))
                monthString = "02";
            if (monthString.trim().equals("3"))
                monthString = "03";
            if (monthString.trim().equals("4"))
                monthString = "04";
            if (monthString.trim().equals("5"))
                monthString = "05";
            if (monthString.trim().equals("6"))
                monthString = "06";
            if (monthString.trim().equals("7"))
                monthString = "07";
            if (monthString.trim().equals("8"))
                monthString = "08";
            if (monthString.trim().equals("9"))
                monthString = "09";
            if (monthString.trim().equals("10"))
                monthString = "10";
            if (monthString.trim().equals("11"))
                monthString = "11";
            if (monthString.trim().equals("12"))
                monthString = "12";


            if (hourstring.trim().length() == 1) {
                hourstring = "0" + hourstring;
            }
            if (minstring.trim().length() == 1) {
                minstring = "0" + minstring;
            }
            if (secstring.trim().length() == 1) {
                secstring = "0" + secstring;
            }


            currentDate = Integer.toString(year) + "-" + monthString + "-" + dayString + " " + hourstring + ":" + minstring + ":" + secstring;
            return currentDate;
        } catch (Exception e) {
            // On any exception the caller still gets a well-formed timestamp string, not null.
            return "1970-01-01 00:00:00";
        }
    }

    /**
     * Same "yyyy-MM-dd HH:mm:ss" layout as getSystemDateTimeInFormatt, but in UTC, using
     * SimpleDateFormat with its zone set to UTC.
     */
    public static String getUTCSystemDateTimeInFormatt() {
        try {
            SimpleDateFormat receivedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            receivedFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Each format call reads a fresh Date, so the logged and printed values and the
            // returned one can differ if a second boundary passes between calls.
            Log.e("UTCDATETIME1", receivedFormat.format(new Date()));
            System.out.println(receivedFormat.format(new Date()));
            Log.e("UTCDATETIME2", receivedFormat.format(new Date()));

            return receivedFormat.format(new Date());
        } catch (Exception e) {
            return "1970-01-01 00:00:00";
        }
    }

    /**
     * Left-pads to eight characters. At most one branch applies, because after padding the length
     * is 8 and every later check fails; "123" becomes "00000123". Empty strings and strings of
     * eight or more characters come back unchanged, and null throws.
     */
    public static String get8DigitAssetId(String assetid) {
        String actualAssetid = assetid;
        if (actualAssetid.length() == 1) {
            actualAssetid = "0000000" + assetid;
        }
        if (actualAssetid.length() == 2) {
            actualAssetid = "000000" + assetid;
        }
        if (actualAssetid.length() == 3) {
            actualAssetid = "00000" + assetid;
        }
        if (actualAssetid.length() == 4) {
            actualAssetid = "0000" + assetid;
        }
        if (actualAssetid.length() == 5) {
            actualAssetid = "000" + assetid;
        }
        if (actualAssetid.length() == 6) {
            actualAssetid = "00" + assetid;
        }
        if (actualAssetid.length() == 7) {
            actualAssetid = "0" + assetid;
        }
        return actualAssetid;
    }

    /**
     * General left zero-fill to width i: ("42", 5) gives "00042", and a string already at least i
     * long comes back unchanged.
     */
    public static String leftZeroFill(String str, int i)
    {
        int num = i - str.length();
        String zeros = "";
        if (num > 0)
        {
            // A new char array is filled with '\0', and each of those is replaced by '0', giving
            // exactly num zeros.
            zeros = new String(new char[num]).replace("\0", "0");
        }
        return zeros + str;
    }

    /**
     * Same approach as get8DigitAssetId at width 12: "12345" becomes "000000012345", while empty
     * strings and strings of 12 or more characters are returned as is.
     */
    public static String get12DigitSrNumber(String srno) {
        String actualsrno = srno;
        if (actualsrno.length() == 1) {
            actualsrno = "00000000000" + srno;
        }
        if (actualsrno.length() == 2) {
            actualsrno = "0000000000" + srno;
        }
        if (actualsrno.length() == 3) {
            actualsrno = "000000000" + srno;
        }
        if (actualsrno.length() == 4) {
            actualsrno = "00000000" + srno;
        }
        if (actualsrno.length() == 5) {
            actualsrno = "0000000" + srno;
        }
        if (actualsrno.length() == 6) {
            actualsrno = "000000" + srno;
        }
        if (actualsrno.length() == 7) {
            actualsrno = "00000" + srno;
        }
        if (actualsrno.length() == 8) {
            actualsrno = "0000" + srno;
        }
        if (actualsrno.length() == 9) {
            actualsrno = "000" + srno;
        }
        if (actualsrno.length() == 10) {
            actualsrno = "00" + srno;
        }
        if (actualsrno.length() == 11) {
            actualsrno = "0" + srno;
        }
        return actualsrno;
    }

    /**
     * Holds the current error dialog; its own button and the next showCustomErrorDialog call are
     * the only shown ways it gets dismissed.
     */
    static Dialog errordialog;

    /**
     * The dialog cannot be cancelled, so the button on custom_alert_dialog_layout is the user's
     * only way to close it.
     */
    public static void showCustomErrorDialog(Context ctx, String msg) {
        if (errordialog != null) {
            errordialog.dismiss();
        }
        if (successdialog != null) {
            successdialog.dismiss();
        }
        errordialog = new Dialog(ctx);
        errordialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        errordialog.setCancelable(false);
        errordialog.setContentView(R.layout.custom_alert_dialog_layout);
        TextView text = errordialog.findViewById(R.id.text_dialog);
        text.setText(msg);
        Button dialogButton = errordialog.findViewById(R.id.btn_dialog);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errordialog.dismiss();

            }
        });
        // It is shown only when ctx is an Activity that is not finishing; otherwise the dialog is
        // built and stored but never displayed.
        if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
            errordialog.show();
        }
    }

    /**
     * Holds the current go-back dialog so that a repeat call replaces it.
     */
    static Dialog goBackDialog;

    /**
     * The write and inventory screens' Cancel and Back: YES closes the screen.
     */
    public static void showGoBackConfirmationDialog(final Activity activity) {
        if (goBackDialog != null) {
            goBackDialog.dismiss();
        }
        goBackDialog = new Dialog(activity);
        goBackDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        goBackDialog.setCancelable(false);
        goBackDialog.setContentView(R.layout.custom_alert_dialog_layout2);
        TextView message = goBackDialog.findViewById(R.id.text_dialog);
        message.setText("Are you sure you want to go back");
        Button done = goBackDialog.findViewById(R.id.btn_dialog);
        Button cancel = goBackDialog.findViewById(R.id.btn_dialog_cancel);
        done.setText("YES");
        cancel.setText("NO");
        // The dialog is dismissed before finish() so that its window closes before the activity
        // ends.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackDialog.dismiss();
                activity.finish();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBackDialog.dismiss();
            }
        });
        // Unlike the error and power dialogs, this one is shown without checking whether the
        // activity is finishing.
        goBackDialog.show();
    }

    /**
     * Shows the stored RF level and offers three buttons. Each button closes the dialog, saves its
     * level (30, 20 or 10) and applies it to the reader.
     */
    public static void openPowerSettingDialog(Context ctx, BrivavioGlobalRfidHandler rfidHandler) {
        if (powersettingDialog != null) {
            powersettingDialog.dismiss();
        }

        powersettingDialog = new Dialog(ctx);
        powersettingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        powersettingDialog.setCancelable(false);
        powersettingDialog.setContentView(R.layout.custom_setting_dialog_layout);
        ImageView img = powersettingDialog.findViewById(R.id.img);
        TextView image_dialog = powersettingDialog.findViewById(R.id.image_dialog);
        image_dialog.setText("Set Reader Power");
        TextView power = powersettingDialog.findViewById(R.id.tip);
        TextView dialogButton = powersettingDialog.findViewById(R.id.textClose);
        dialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                powersettingDialog.dismiss();
            }
        });
        // The stored value is read up to three times, once per branch; 30 is shown as HIGH, 20 as
        // MEDIUM and 10 as LOW.
        if (SharedPreferencesManager.getPower(ctx) == 30) {
            power.setTextColor(ctx.getResources().getColor(R.color.green));
            power.setText("Current  RF Power : HIGH");
            img.setImageDrawable(ctx.getResources().getDrawable(R.drawable.success));
        } else if (SharedPreferencesManager.getPower(ctx) == 20) {
            power.setTextColor(ctx.getResources().getColor(R.color.boh));
            power.setText("Current  RF Power : MEDIUM");
            img.setImageDrawable(ctx.getResources().getDrawable(R.drawable.success));
        } else if (SharedPreferencesManager.getPower(ctx) == 10) {
            power.setTextColor(ctx.getResources().getColor(R.color.red));
            power.setText("Current  RF Power : LOW");
            img.setImageDrawable(ctx.getResources().getDrawable(R.drawable.success));
        } else {
            // Any other stored value is shown the same way as 30, labelled HIGH.
            power.setTextColor(ctx.getResources().getColor(R.color.green));
            power.setText("Current  RF Power : HIGH");
            img.setImageDrawable(ctx.getResources().getDrawable(R.drawable.success));
        }
        Button highButton = powersettingDialog.findViewById(R.id.btnHigh);
        Button mediumButton = powersettingDialog.findViewById(R.id.btnMedium);
        Button lowButton = powersettingDialog.findViewById(R.id.btnLow);
        lowButton.setVisibility(View.VISIBLE);
        highButton.setText("HIGH");
        mediumButton.setText("MEDIUM");
        lowButton.setText("LOW");
        // The level is saved before setAntennaPower runs, so the saved preference changes even if
        // the reader then rejects it.
        highButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                powersettingDialog.dismiss();
                SharedPreferencesManager.setPower(ctx, 30);
                setAntennaPower(ctx, String.valueOf(30), rfidHandler);
            }
        });
        mediumButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                powersettingDialog.dismiss();
                SharedPreferencesManager.setPower(ctx, 20);
                setAntennaPower(ctx, String.valueOf(20), rfidHandler);
            }
        });
        lowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                powersettingDialog.dismiss();
                SharedPreferencesManager.setPower(ctx, 10);
                setAntennaPower(ctx, String.valueOf(10), rfidHandler);
            }
        });
        // The same finishing-activity guard as the error dialog applies here.
        if (ctx instanceof Activity && !((Activity) ctx).isFinishing()) {
            powersettingDialog.show();
        }
    }

    /**
     * Takes the level as a string and parses it back to an int. An empty string shows a toast and
     * returns, and a value outside 0 to 30 shows the power_range message; the 10, 20 and 30 passed
     * from the dialog all fall in range.
     */
    private static void setAntennaPower(Context ctx, String powerStr, BrivavioGlobalRfidHandler rfidHandler) {
        int power;
        if (TextUtils.isEmpty(powerStr)) {
            Toast.makeText(ctx, "Power cannot be empty", Toast.LENGTH_SHORT).show();
            return;
        }
        power = Integer.parseInt(powerStr);
        if (power < 0 || power > 30) {
            Toast.makeText(ctx, ctx.getResources().getString(R.string.power_range), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // A false result shows the set_power_fail toast; an exception thrown by the call is
            // caught and ignored, with no message.
            boolean ret = rfidHandler.mDevice.setPower(power);
            if (!ret) {
                Toast.makeText(ctx, ctx.getResources().getString(R.string.set_power_fail), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Strips leading '0' characters but always keeps at least one character: "0070" becomes "70",
     * "000" becomes "0", and "" stays "".
     */
    public static String removeLeftZeroes(String value) {
        while (value.length() > 1 && value.indexOf("0") == 0) {
            value = value.substring(1);
        }
        return value;
    }

    /**
     * Maps a reading to a 0 to 100 score using fixed one-unit bands, where larger inputs give
     * lower scores: 75 falls in [75, 76) and gives 15, and 50 gives 82.
     */
    public static int getPercentage(int rssi) {
        int percentage = 0;
        // Anything above 90 scores 0.
        if (rssi > 90) {
            percentage = 0;
        } else if (rssi <= 90 && rssi >= 86) {
            percentage = 1;
        } else if (rssi < 86 && rssi >= 85) {
            percentage = 2;
        } else if (rssi < 85 && rssi >= 84) {
            percentage = 3;
        } else if (rssi < 84 && rssi >= 83) {
            percentage = 4;
        } else if (rssi < 83 && rssi >= 82) {
            percentage = 5;
        } else if (rssi < 82 && rssi >= 81) {
            percentage = 6;
        } else if (rssi < 81 && rssi >= 80) {
            percentage = 7;
        } else if (rssi < 80 && rssi >= 79) {
            percentage = 8;
        } else if (rssi < 79 && rssi >= 78) {
            percentage = 10;
        } else if (rssi < 78 && rssi >= 77) {
            percentage = 11;
        } else if (rssi < 77 && rssi >= 76) {
            percentage = 13;
        } else if (rssi < 76 && rssi >= 75) {
            percentage = 15;
        } else if (rssi < 75 && rssi >= 74) {
            percentage = 17;
        } else if (rssi < 74 && rssi >= 73) {
            percentage = 19;
        } else if (rssi < 73 && rssi >= 72) {
            percentage = 21;
        } else if (rssi < 72 && rssi >= 71) {
            percentage = 23;
        } else if (rssi < 71 && rssi >= 70) {
            percentage = 25;
        } else if (rssi < 70 && rssi >= 69) {
            percentage = 27;
        } else if (rssi < 69 && rssi >= 68) {
            percentage = 29;
        } else if (rssi < 68 && rssi >= 67) {
            percentage = 31;
        } else if (rssi < 67 && rssi >= 66) {
            percentage = 33;
        } else if (rssi < 66 && rssi >= 65) {
            percentage = 36;
        } else if (rssi < 65 && rssi >= 64) {
            percentage = 40;
        } else if (rssi < 64 && rssi >= 63) {
            percentage = 43;
        } else if (rssi < 63 && rssi >= 62) {
            percentage = 48;
        } else if (rssi < 62 && rssi >= 61) {
            percentage = 51;
        } else if (rssi < 61 && rssi >= 60) {
            percentage = 54;
        } else if (rssi < 60 && rssi >= 59) {
            percentage = 57;
        } else if (rssi < 59 && rssi >= 58) {
            percentage = 60;
        } else if (rssi < 58 && rssi >= 57) {
            percentage = 62;
        } else if (rssi < 57 && rssi >= 56) {
            percentage = 65;
        } else if (rssi < 56 && rssi >= 55) {
            percentage = 67;
        } else if (rssi < 55 && rssi >= 54) {
            percentage = 70;
        } else if (rssi < 54 && rssi >= 53) {
            percentage = 72;
        } else if (rssi < 53 && rssi >= 52) {
            percentage = 75;
        } else if (rssi < 52 && rssi >= 51) {
            percentage = 79;
        } else if (rssi < 51 && rssi >= 50) {
            percentage = 82;
        } else if (rssi < 50 && rssi >= 49) {
            percentage = 84;
        } else if (rssi < 49 && rssi >= 48) {
            percentage = 85;
        } else if (rssi < 48 && rssi >= 47) {
            percentage = 87;
        } else if (rssi < 47 && rssi >= 46) {
            percentage = 89;
        } else if (rssi < 46 && rssi >= 45) {
            percentage = 90;
        } else if (rssi < 45 && rssi >= 44) {
            percentage = 93;
        } else if (rssi < 44 && rssi >= 43) {
            percentage = 96;
        } else if (rssi < 43 && rssi >= 42) {
            percentage = 97;
        } else if (rssi < 42 && rssi >= 41) {
            percentage = 98;
        } else if (rssi < 41 && rssi >= 40) {
            percentage = 99;
        } else if (rssi < 40 && rssi >= 20) {
            percentage = 100;
        } else if (rssi < 20) {
            percentage = 0;
        }
        return percentage;
    }

}
