/*
 * Static helpers that format, parse and compare dates with SimpleDateFormat patterns in the
 * English locale. They also build day-month-year strings whose order and separator come from
 * Smart.DateDisplayFormat and Smart.DateSeperator. Parse failures are printed instead of thrown,
 * and the method returns a fallback: an empty string, the current time or zero, depending on the
 * method. Each method that formats or parses builds a new formatter on every call, so no formatter
 * is shared between calls.
 */
package evrano.cloudapp.net.cpsservices.Common;

import java.text.DateFormat;
import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtils {

    private static final String TAG = DateTimeUtils.class.getSimpleName();

    public static final String TIME_FORMAT_HHMM = "HH:mm";
    public static final String TIME_FORMAT_HHMMSS = "HH:mm:ss";
    public static final String TIME_FORMAT_HHMMAA = "hh:mm a";

    public static final String DATE_FORMAT_DDMMMYY = "dd-MMM-yy";
    public static final String DATE_FORMAT_DDMMYYYY = "dd-MM-yyyy";
    public static final String DATE_FORMAT_MMDDYYYY = "MM-dd-yyyy";
    public static final String DATE_FORMAT_YYYYMMDD = "yyyy-MM-dd";
    public static final String DATE_FORMAT_DDMMMYYYY = "dd-MMM-yyyy";
    public static final String DATE_FORMAT_MMMYYYY = "MMM-yyyy";
    public static final String DATE_FORMAT_DDMMYYYY_HH_MM_AA = "dd-MM-yyyy hh:mm a";
    public static final String DATE_FORMAT_YYYYMMDD_HH_mm = "yyyy-MM-dd HH:mm";
    public static final String DATE_FORMAT_YYYYMMDD_HH_mm_ss = "yyyy-MM-dd HH:mm:ss";
    private static final String MONTH_YEAR_DISPLAY_PATTERN = "MM/yyyy";

    /**
     * These are copied once, when the class loads, so FormatDate never sees later changes to
     * Smart's values. DateSeperator(String) reads Smart directly on each call.
     */
    private static String DateDisplayFormat = Smart.DateDisplayFormat, DateSeperator = Smart.DateSeperator;

    /**
     * Pads a day or month below 10 with a leading zero and uses the year as given. The parts are
     * ordered by DateDisplayFormat, and any value other than MDY or YMD puts the day first.
     * Example: with separator "-" and format DMY, (5, 3, 99) gives "05-03-99".
     */
    public static String FormatDate(int day, int month, int year) {

        String day1, month1;

        if (day < 10)
            day1 = "0" + day;
        else
            day1 = String.valueOf(day);

        if (month < 10)
            month1 = "0" + month;
        else
            month1 = String.valueOf(month);

        if (DateDisplayFormat.equalsIgnoreCase("MDY"))
            return month1 + DateSeperator + day1 + DateSeperator + year;
        else if (DateDisplayFormat.equalsIgnoreCase("YMD"))
            return year + DateSeperator + month1 + DateSeperator + day1;
        else
            return day1 + DateSeperator + month1 + DateSeperator + year;
    }

    /**
     * The month index is zero-based: 0 gives the first short month name in the device's default
     * locale. A negative index gives an empty string, and an index past the end of the array
     * throws.
     */
    public static String getMonth(int month) {

        String monthString = "";
        if (month >= 0)
            monthString = new DateFormatSymbols().getShortMonths()[month];

        return monthString;
    }

    /**
     * Parses with the first pattern, then formats with the second. Example: "2021-03-05" from
     * yyyy-MM-dd to dd-MMM-yyyy gives "05-Mar-2021". Any exception, including one from a null
     * input, yields an empty string.
     */
    public static String ConvertDateFormat(String Date_ToChange, String FromDateFormat, String ToDateFormat)
    {

        String result = "";
        try {
            SimpleDateFormat fff = new SimpleDateFormat(FromDateFormat, Locale.ENGLISH);
            Date newDate = fff.parse(Date_ToChange);
            fff = new SimpleDateFormat(ToDateFormat, Locale.ENGLISH);
            result = fff.format(newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        result = result + "";
        return result;
    }

    /**
     * When parsing fails, the method returns the time of the call instead of null.
     */
    public static Date ConvertStringtoDate(String Date_ToChange, String FromDateFormat) {

        Date newDate = new Date();
        try {
            SimpleDateFormat fff = new SimpleDateFormat(FromDateFormat, Locale.ENGLISH);
            newDate = fff.parse(Date_ToChange);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return newDate;
    }

    /**
     * Same parse-and-reformat steps and empty-string fallback as ConvertDateFormat.
     */
    public static String ConverStringtoDateFromQRCode(String Date_ToChange, String FromDateFormat, String ToDateFormat) {

        String result = "";
        try {
            SimpleDateFormat fff = new SimpleDateFormat(FromDateFormat, Locale.ENGLISH);
            Date newDate = fff.parse(Date_ToChange);
            fff = new SimpleDateFormat(ToDateFormat, Locale.ENGLISH);
            result = fff.format(newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        result = result + "";
        return result;
    }


    /**
     * Returns the parsed value as epoch milliseconds, read in the device's default time zone, or 0
     * when parsing fails.
     */
    public static long ConvertDateToMiliSeconds(String dateValue, String dateFormat) {
        long milliseconds = 0;
        try {
            SimpleDateFormat f = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            milliseconds = f.parse(dateValue).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return milliseconds;
    }

    /**
     * Zero or a negative value gives "--" instead of a date. This also covers the 0 that
     * ConvertDateToMiliSeconds returns on failure.
     */
    public static String ConvertMiliSecondsToDate(long millisecond, String dateFormat) {

        String date_format = "--";

        if (millisecond > 0) {
            SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(millisecond);
            date_format = formatter.format(calendar.getTime());
        }
        return date_format;
    }

    /**
     * Both Date_ToChange and FromDateFormat are parsed as date strings with the ToDateFormat
     * pattern. The result says where the first lies relative to the second: "after", "before" or
     * "equal". The three tests exclude each other, so at most one of them sets status. A
     * ParseException leaves the result empty.
     */
    public static String IsDateBeforeAfter(String Date_ToChange, String FromDateFormat, String ToDateFormat) {
        String status = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(ToDateFormat, Locale.ENGLISH);
            Date date1 = sdf.parse(Date_ToChange);
            Date date2 = sdf.parse(FromDateFormat);
            LogUtils.printVerbose(TAG,sdf.format(date1));
            LogUtils.printVerbose(TAG,sdf.format(date2));

            if (date1.after(date2)) {
                LogUtils.printVerbose(TAG,"Start Date is after End Date");
                status = "after";
            }

            if (date1.before(date2)) {
                LogUtils.printVerbose(TAG,"Start Date is before End Date");
                status = "before";
            }

            if (date1.equals(date2)) {
                LogUtils.printVerbose(TAG,"Start Date is equal End Date");
                status = "equal";
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        return status;
    }

    /**
     * Today's date in yyyy-MM-dd, taken from the device clock and time zone.
     */
    public static String GetTodaysDate() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_YYYYMMDD, Locale.ENGLISH);
        String todaydate = sdf.format(calendar.getTime());
        return todaydate;
    }

    /**
     * Adds i days before formatting, and a negative i goes back. Calendar carries into month and
     * year, so adding 1 on the last day of a month gives the first day of the next month.
     */
    public static String GetFutureDate(int i) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, i);
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT_YYYYMMDD, Locale.ENGLISH);
        String todaydate = sdf.format(calendar.getTime());
        return todaydate;
    }


    /**
     * Get the current date and time as string.
     *
     * @return Current date and time as string.
     */
    public static String getTodaysDateTime() {
        // Uses slashes, unlike the dash patterns declared above.
        DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.ENGLISH);
        Date date = new Date();
        return dateFormat.format(date);
    }


    /**
     * Splits on Smart.DateSeperator, which String.split treats as a regular expression, then
     * reorders the parts by Smart.DateDisplayFormat. DMY keeps the order, MDY swaps the first two
     * parts, and YMD swaps the first and third; any other format returns an empty string. The
     * input must split into at least three parts. Example: with "-" and MDY, "05-03-99" gives
     * "03-05-99".
     */
    public static String DateSeperator(String Date_ToChange) {


        String finalresult = "";

        String[] DateTime = Date_ToChange.split(Smart.DateSeperator);

        if (DateTime.length > 0) {

            if (Smart.DateDisplayFormat.equalsIgnoreCase("DMY")) {

                //d-m-y
                finalresult = DateTime[0] + Smart.DateSeperator + DateTime[1] + Smart.DateSeperator + DateTime[2];
            } else if (Smart.DateDisplayFormat.equalsIgnoreCase("MDY")) {

                //m-d-y
                finalresult = DateTime[1] + Smart.DateSeperator + DateTime[0] + Smart.DateSeperator + DateTime[2];
            } else if (Smart.DateDisplayFormat.equalsIgnoreCase("YMD")) {

                //y-m-d
                finalresult = DateTime[2] + Smart.DateSeperator + DateTime[1] + Smart.DateSeperator + DateTime[0];
            }

        }


        return finalresult;

    }

    /**
     * Shifts today by Days, where a negative value goes back and 0 skips the add, then formats
     * with the caller's pattern. Example: ("yyyy-MM-dd", -1) gives yesterday's date.
     */
    public static String GetTodaysDate(String DateFormat, int Days) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat(DateFormat, Locale.ENGLISH);
        if (Days != 0) {
            calendar.add(Calendar.DATE, Days);
        }
        String todaydate = sdf.format(calendar.getTime());
        return todaydate;
    }

}
