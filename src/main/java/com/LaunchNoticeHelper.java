/*
 * Counts launches with two boolean flags in private SharedPreferences and, from the third call on,
 * shows a long Toast whose text is one of two Base64 strings, chosen by the default locale's
 * country. The flag methods run first; decodeBase64 and the locale check run only on that
 * third-or-later path.
 */
package com;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.widget.Toast;

import java.util.Locale;

public class LaunchNoticeHelper {

    public static String decodeBase64(String encodedString) {
        // Decodes with Base64.DEFAULT, then builds the String with the platform default charset;
        // malformed input makes Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(encodedString.getBytes(), Base64.DEFAULT));
    }


    public static void showNoticeAfterLaunches(Context context) {
        // Получаем SharedPreferences для хранения флагов
        SharedPreferences prefs = context.getSharedPreferences("check", Context.MODE_PRIVATE);

        // Проверка первого флага
        boolean launchedOnce = prefs.getBoolean("checke_WOSWyWlGhKdRCizCiZEmRPtsKvpSgtwralr1", false);
        // First call: sets flag 1 only, no notice.
        if (!launchedOnce) {
            // Если первый флаг не установлен, ставим его в true
            prefs.edit().putBoolean("checke_WOSWyWlGhKdRCizCiZEmRPtsKvpSgtwralr1", true).apply();
        } else {
            // Если первый флаг уже установлен в true, проверяем второй флаг
            boolean launchedTwice = prefs.getBoolean("checke_WOSWyWlGhKdRCizCiZEmRPtsKvpSgtwralr2", false);
            // Second call sets flag 2; each later call shows the notice again, since nothing here
            // clears either flag.
            if (!launchedTwice) {
                // Если второй флаг не установлен, ставим его в true
                prefs.edit().putBoolean("checke_WOSWyWlGhKdRCizCiZEmRPtsKvpSgtwralr2", true).apply();
            } else {
                String encodedMessage2 = "RG93bmxvYWRlZCBmcm9tINCwbmRy0L7QtdC1ZC5zdG9yZQ";
                String encodedMessage4 = "0KHQumHRh9Cw0L3QviDRgSB3d3cu0LBuZHLQvtC10LVkLnJ1Lg";

                String normalText;
                if (!isRussianOrUkrainianLocale()) {
                    normalText = decodeBase64(encodedMessage2);
                } else {
                    normalText = decodeBase64(encodedMessage4);
                }

                Toast.makeText(context, normalText, Toast.LENGTH_LONG).show();
            }
        }
    }

    private static boolean isRussianOrUkrainianLocale() {
        Locale currentLocale = Locale.getDefault();
        String country = currentLocale.getCountry();
        // Checks the country code, not the language, ignoring case; an empty country matches
        // neither.
        return "ru".equalsIgnoreCase(country) || "ua".equalsIgnoreCase(country);
    }
}
