/*
 * Date and time helpers. They format now, an offset from now or a given date through Locale.US
 * patterns, and turn a second count into clock text. They also reformat date strings between
 * patterns and compute month lengths, the offset to Monday and whole-day gaps. Each call builds
 * its own formatter or Calendar. The only shared state is the StringBuilder used by convertTime,
 * which is guarded by the class lock.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    public DateUtils() {
    }

    /**
     * A new SimpleDateFormat per call avoids sharing one, since that class is not thread-safe.
     */
    public static SimpleDateFormat getFormater(String pattern) {
        return new SimpleDateFormat(pattern, Locale.US);
    }

    public static String getCurrTime(String pattern) {
        return getPatternTime(pattern, new Date());
    }

    public static String getPatternTime(String pattern, Date date) {
        SimpleDateFormat format = getFormater(pattern);
        return format.format(date);
    }

    /**
     * A negative millisecond offset formats a time in the past.
     */
    public static String getCurrTimeOffSet(String pattern, long millisecond) {
        SimpleDateFormat sdf = getFormater(pattern);
        long curtime = System.currentTimeMillis() + millisecond;
        Date date = new Date(curtime);
        return sdf.format(date);
    }

    public static String convertTime(int position) {
        return convertTime(position, false);
    }

    /**
     * 将秒数格式化为 [HH:]mm:ss
     *
     * @param position 秒数
     * @param showHour 是否总是显示小时
     */
    public static String convertTime(int position, boolean showHour) {
        // The lock guards the static convertTimeSb; concurrent calls would otherwise mix their
        // digits. Example: 3725 gives hour 1, min 2, sec 5, so "01:02:05"; 125 with showHour false
        // gives "02:05".
        synchronized (DateUtils.class) {
            convertTimeSb.setLength(0);
            int hour = position / (60 * 60);
            int min = position / 60 % 60;
            int sec = position % 60;

            // Hours appear only when asked for or when nonzero; hours of 100 or more print in
            // full, with no padding.
            if (showHour || hour > 0) {
                if (hour < 10) {
                    convertTimeSb.append("0");
                }
                convertTimeSb.append(hour);
                convertTimeSb.append(":");
            }
            if (min < 10) {
                convertTimeSb.append("0");
            }
            convertTimeSb.append(min);
            convertTimeSb.append(":");
            if (sec < 10) {
                convertTimeSb.append("0");
            }
            convertTimeSb.append(sec);

            String result = convertTimeSb.toString();
            convertTimeSb.setLength(0);
            return result;
        }
    }

    public static String formatTime(String srcPattern, String outputPattern, String dateStr) {
        SimpleDateFormat outSdf = new SimpleDateFormat(outputPattern, Locale.US);
        // Empty or null input returns the epoch (Date(0)) in the output pattern; a parse failure
        // returns the original string unchanged.
        if (TextUtils.isEmpty(dateStr)) {
            return outSdf.format(new Date(0));
        }
        SimpleDateFormat sdf = new SimpleDateFormat(srcPattern, Locale.US);
        try {
            Date date = sdf.parse(dateStr);
            return outSdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dateStr;
    }

    /**
     * 获取当前月的最后一天
     */
    public static int getCurrentMonthLastDay() {
        Calendar currCal = Calendar.getInstance();
        currCal.set(Calendar.DAY_OF_MONTH, 1); //设置为1号,当前日期既为本月第一天，
        // Rolling back from day 1 wraps within the same month to its last day without changing the
        // month, e.g. 29 for a leap-year February.
        currCal.roll(Calendar.DAY_OF_MONTH, -1);
        return currCal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取指定年月的最后一天
     */
    public static int getMonthLastDay(int year, int month) {
        Calendar currCal = Calendar.getInstance();
        currCal.set(Calendar.YEAR, year);
        // Calendar months are 0-based, so the 1-based month is shifted down by one.
        currCal.set(Calendar.MONTH, month - 1);
        // Setting day 1 before the roll stops a current day such as 31 from pushing a short month
        // into the next.
        currCal.set(Calendar.DAY_OF_MONTH, 1); //设置为1号,当前日期既为本月第一天，
        currCal.roll(Calendar.DAY_OF_MONTH, -1);
        return currCal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当前日期是本月的第几天
     */
    public static int getCurrDayOfMonth() {
        Calendar currCal = Calendar.getInstance();
        return currCal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取当前日期是哪一年
     */
    public static int getCurrYear() {
        Calendar currCal = Calendar.getInstance();
        return currCal.get(Calendar.YEAR);
    }

    /**
     * Builds year, month and day into compact digits, padding month and day to two; e.g. month 3,
     * day 7 append "0307" after the year.
     */
    private static String getDateString(int year, int month, int day) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month);
        if (day < 10) {
            sb.append("0");
        }
        return sb.append(day).toString();
    }

    //给定一个日期，返回与这一周的周一相差的天数
    public static int getMondayPlus(Calendar cd) {
        // DAY_OF_WEEK counts Sunday as 1, so Sunday maps to -6 and the week is treated as starting
        // Monday; Wednesday (4) gives -2.
        int dayOfWeek = cd.get(Calendar.DAY_OF_WEEK);
        if (dayOfWeek == 1) {
            return -6;
        } else {
            return 2 - dayOfWeek;
        }
    }

    /**
     * 比较时间是否相等
     *
     * @param date1   时间戳
     * @param date2   时间戳
     * @param pattern 格式
     */
    public static boolean isSame(long date1, long date2, String pattern) {
        // This formatter uses the default locale, unlike the Locale.US formatters elsewhere in
        // this class.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date dateTime1 = new Date(date1);
        Date dateTime2 = new Date(date2);

        String one = format.format(dateTime1);
        String two = format.format(dateTime2);

        return one.equals(two);
    }

    /**
     * Only a positive dayOffset shifts the date, by whole 24-hour days; zero or negative just
     * reformats. If parsing fails, the input string is returned as is.
     */
    public static String formatTime(String time, int dayOffset, SimpleDateFormat srcFormat, SimpleDateFormat outFormat) {
        try {
            if (dayOffset > 0) {
                Date date = srcFormat.parse(time);
                long dateMillis = date.getTime();
                time = outFormat.format(new Date(dateMillis + dayOffset * 24 * 60 * 60 * 1000L));
            } else {
                Date date = srcFormat.parse(time);
                time = outFormat.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Shared buffer for convertTime, touched only inside its synchronized block.
     */
    private static StringBuilder convertTimeSb = new StringBuilder();


    // 统计时间段类型
    public static final int WEEK_TYPE = 0; // 周
    /**
     * Period type codes run 0 to 3 in the order week, month, year, total.
     */
    public static final int MONTH_TYPE = 1; // 月
    public static final int YEAR_TYPE = 2; //年
    public static final int TOTAL_TYPE = 3; //总

    /**
     * Both dates are cut to midnight in the default time zone, then the millisecond gap is divided
     * by one day and rounded. Rounding absorbs 23- or 25-hour days at clock changes. E.g. 23:00 on
     * one day to 01:00 the next gives 1, and an end before the start gives a negative count.
     */
    public static int getGapCount(Date startDate, Date endDate) {

        Calendar fromCalendar = Calendar.getInstance();

        fromCalendar.setTime(startDate);

        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);

        fromCalendar.set(Calendar.MINUTE, 0);

        fromCalendar.set(Calendar.SECOND, 0);

        fromCalendar.set(Calendar.MILLISECOND, 0);



        Calendar toCalendar = Calendar.getInstance();

        toCalendar.setTime(endDate);

        toCalendar.set(Calendar.HOUR_OF_DAY, 0);

        toCalendar.set(Calendar.MINUTE, 0);

        toCalendar.set(Calendar.SECOND, 0);

        toCalendar.set(Calendar.MILLISECOND, 0);



        return (int) Math.round((toCalendar.getTimeInMillis() - fromCalendar.getTimeInMillis()) / (double) (1000 * 60 * 60 * 24));

    }



}
