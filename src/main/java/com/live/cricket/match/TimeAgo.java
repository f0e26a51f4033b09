/*
 * Turns a UTC timestamp string into a rough "time ago" phrase. It subtracts the parsed time from
 * the device clock and picks the largest unit that fits: seconds, minutes, hours, days, weeks,
 * 30-day months or 360-day years.
 */
package com.live.cricket.match;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeAgo {

    /**
     * Returns null when the text does not match the pattern, and an empty string for times more
     * than a second in the future.
     */
    public String convertTimeToText(String dataDate) {

        String convTime = null;

        try {
            // The trailing 'Z' marks UTC, so the time is read in UTC.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date pasTime = dateFormat.parse(dataDate);

            Date nowTime = new Date();

            // Negative when the parsed time is later than the device clock.
            long dateDiff = nowTime.getTime() - pasTime.getTime();

            // TimeUnit conversions truncate toward zero. For example, a difference of 90 minutes
            // gives second 5400 and minute 90, which fail the first two tests, and hour 1, which
            // yields "1 hours Ago".
            long second = TimeUnit.MILLISECONDS.toSeconds(dateDiff);
            long minute = TimeUnit.MILLISECONDS.toMinutes(dateDiff);
            long hour = TimeUnit.MILLISECONDS.toHours(dateDiff);
            long day = TimeUnit.MILLISECONDS.toDays(dateDiff);
            if (second < 60) {
                convTime = second + " " + "seconds Ago";
                // Only a negative count contains a minus sign. A difference of -5000 ms gives -5
                // and so an empty string, while -500 ms truncates to 0 and still gives "0 seconds
                // Ago".
                if (convTime.contains("-")) {
                    convTime = "";
                }
            } else if (minute < 60) {
                convTime = minute + " " + "minutes Ago";
            } else if (hour < 24) {
                convTime = hour + " " + "hours Ago";
            } else if (day >= 7) {

                // Months count as 30 days and years as 360. For example, 400 days gives "1 Years
                // Ago", 45 days gives "1 Months Ago", and 10 days gives "1 Week Ago".
                if (day > 360) {
                    convTime = (day / 360) + " " + "Years Ago";
                } else if (day > 30) {
                    convTime = (day / 30) + " " + "Months Ago";
                } else {
                    convTime = (day / 7) + " " + "Week Ago";
                }

            } else if (day < 7) {
                // Reached only for 1 to 6 days, because smaller differences end in the earlier
                // branches.
                convTime = day + " " + "days Ago";
            }

        } catch (ParseException e) {
            e.printStackTrace();
            Log.e("ConvTimeE", e.getMessage());
        }

        return convTime;
    }
}
