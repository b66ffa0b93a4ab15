/*
 * Static date and time helpers built on Calendar and SimpleDateFormat in the device's default time
 * zone and locale: formatting and parsing, field extraction, Chinese weekday names, day counts,
 * lists of consecutive days, and screen width. Three once-per-day checks and a twelve-hour check
 * persist their last value through SPUtils, so each call changes what the next one returns. Every
 * formatter is created per call and never shared. Failures mostly become null, an empty string or
 * 0, while parseDate throws ParseException; int month parameters are 1-based except in
 * getDaysFrom, which passes the month to Calendar unchanged.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.SPUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateUtils {


    /**
     * 获取当前日期时间字符串
     *
     * @return yyyy-MM-dd HH:mm:ss
     */
    public static String getCurrentDateTime() {
        return formatDateTime(new Date());
    }

    public static String getTodayDate() {
        return getToday();
    }

    /**
     * 获取星期对应的数字
     *
     * @param calendar c
     * @return index  range[0,6]
     */
    public static int getWeekdayIndex(Calendar calendar) {
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one gives 0 for
        // Sunday through 6 for Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * 获取星期对应的单个中文字符
     *
     * @param calendar c
     * @return 一二三...
     */
    public static String getWeekdayCharacter(Calendar calendar) {
        // Index 0 is Sunday, matching getWeekdayIndex.
        final String[] weekdays = {"日", "一", "二", "三", "四", "五", "六"};
        return weekdays[DateUtils.getWeekdayIndex(calendar)];
    }

    /**
     * 获取中文星期
     *
     * @param year  y
     * @param month m
     * @param day   d
     * @return 周一...
     */
    public static String getChineseWeekdayShort(final int year,
                                                final int month,
                                                final int day) {
        // Only negative values are rejected; month 0 passes and Calendar's lenient set rolls it
        // back, so (2024, 0, 1) is read as 1 December 2023.
        if (year < 0 || month < 0 || day < 0) {
            return "";
        }
        final String[] weekdays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based, so the 1-based month is shifted; the time of day left from
        // getInstance does not affect the weekday.
        c.set(year, month - 1, day);
        return weekdays[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 获取中文星期
     *
     * @param year  y
     * @param month m
     * @param day   d
     * @return 星期一...
     */
    public static String getChineseWeekdayLong(final int year,
                                               final int month,
                                               final int day) {
        if (year < 0 || month < 0 || day < 0) {
            return "";
        }
        final String[] weekdays = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        return weekdays[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 获取星期
     *
     * @param year  y
     * @param month m
     * @param day   d
     * @return 1-7 代表: 周日 周一...周六
     */
    public static int getDayOfWeek(final int year,
                                   final int month,
                                   final int day) {
        if (year < 0 || month < 0 || day < 0) {
            // 0 lies outside the 1 to 7 range, so callers can tell rejected input apart.
            return 0;
        }
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, day);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Returns true on the first call of each local calendar day and stores today as an int such as
     * 20240315 under next_day; the default -1 makes the very first call true, and later calls on
     * the same day return false, so only the first caller each day sees true.
     */
    public static boolean isNextDay() {
        int day = SPUtils.getInstance().getInt("next_day", -1);
        int currDay = Integer.parseInt(formatDate(new Date(), "yyyyMMdd"));
        LogUtils.d("isNextDay", "isNextDay day=" + day + ",currDay=" + currDay);
        if (currDay != day) {
            SPUtils.getInstance().put("next_day", currDay);
            return true;
        }
        return false;
    }

    public static boolean isNextDay2() {
        // Same as isNextDay but with its own key, so the two daily flags are consumed
        // independently.
        int day = SPUtils.getInstance().getInt("next_day2", -1);
        int currDay = Integer.parseInt(formatDate(new Date(), "yyyyMMdd"));
        LogUtils.d("isNextDay", "isNextDay day=" + day + ",currDay=" + currDay);
        if (currDay != day) {
            SPUtils.getInstance().put("next_day2", currDay);
            return true;
        }
        return false;
    }


    public static boolean isNextDayForType(String type) {
        // The key is built from type, so each type keeps its own daily flag; a null type is
        // concatenated as the text null.
        int day = SPUtils.getInstance().getInt(type + "_next_day", -1);
        int currDay = Integer.parseInt(formatDate(new Date(), "yyyyMMdd"));
        LogUtils.d("isNextDay", "isNextDay day=" + day + ",currDay=" + currDay);
        if (currDay != day) {
            SPUtils.getInstance().put(type + "_next_day", currDay);
            return true;
        }
        return false;
    }

    /**
     * 获取上一个月份
     *
     * @param date
     * @return
     */
    public static Date getPreviousMonth(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Calendar.add clamps the day when the target month is shorter, so 31 March 2024 becomes
        // 29 February 2024.
        c.add(Calendar.MONTH, -1);
        return c.getTime();
    }

    public static Date getMonthsAgo(Date date, int nMonth) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // A negative nMonth moves forward in time.
        c.add(Calendar.MONTH, -nMonth);
        return c.getTime();
    }

    /**
     * 格式化时间
     *
     * @param millis
     * @return
     */
    public static String formatDate(long millis) {
        Date date = new Date(millis);
        // Formatted in the default time zone, so the same millis can give different dates on
        // devices in different zones.
        return new SimpleDateFormat("yyyy-MM-dd")
                .format(date);
    }

    /**
     * 根据指定格式，返回某一天的 date 类型的日期
     *
     * @param millis N
     * @param formatStr eg:yyyy-MM-dd
     * @return date1
     */
    public static Date normalizeDate(long millis, String formatStr) {
        // Formatting and reparsing with the same pattern drops every field the pattern omits: with
        // yyyy-MM-dd, 2024-03-15 14:30 becomes 2024-03-15 00:00 local time. Returns null when the
        // reparse fails.
        String dateStr = formatDate(new Date(millis), formatStr);
        try {
            return parseDate(dateStr, formatStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 根据指定日期，返回该日的 0时
     *
     * @param millis
     * @return
     */
    public static long getDayStartMillis(long millis) {
        Date normalizeDate = normalizeDate(millis, "yyyy-MM-dd");
        if (normalizeDate != null) {
            return normalizeDate.getTime();
        }
        // 0 is returned on failure, which is also the epoch instant.
        return 0;
    }

    /**
     * 根据指定格式，格式化某个date 类型的日期
     *
     * @param date N
     * @param formatStr yyyy-MM-dd
     * @return strDate
     */
    public static String formatNormalizedDate(long date, String formatStr) {
        // The result equals formatting the millis directly with formatStr, except that a failed
        // reparse gives an empty string.
        Date date1 = normalizeDate(date, formatStr);
        if (date1 != null) {
            return formatDate(date1, formatStr);
        }
        return "";
    }

    /**
     * 判断是否已经过了 12个小时
     *
     * @return t
     */
    public static boolean isTwelveHoursPassed() {
        // Uses the times preference file, key now. The first call only records the current time
        // and returns false; later calls return true once at least 43,200,000 ms (12 × 60 × 60 ×
        // 1000, within int range) have passed, and then restart the interval from that moment.
        long times = SPUtils.getInstance("times").getLong("now", 0L);
        LogUtils.d("times", "times now=" + times);
        if (times == 0) {
            SPUtils.getInstance("times").put("now", TimeUtils.getNowMills());
            return false;
        } else {
            long currTimeTemp = TimeUtils.getNowMills();
            // If the clock was set back, the difference is negative and the check stays false
            // until 12 hours after the stored time.
            if (currTimeTemp - times >= 12 * 60 * 60 * 1000) {
                LogUtils.d("times", "times now大于12小时");
                SPUtils.getInstance("times").put("now", currTimeTemp);
                return true;
            } else {
                LogUtils.d("times", "times now小于12小时");
                return false;
            }
        }


    }

    /**
     * 解析 yyyy-MM-dd HH:mm:ss 格式的字符串，失败返回 null
     *
     * @param strTime 时间字符串
     * @return Date
     */
    public static Date parseDateTime(String strTime) {
        try {
            // Any exception, including one from a null string, yields null instead of propagating.
            return parseDate(strTime, "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 按指定格式解析时间字符串
     *
     * @param strTime    时间字符串
     * @param formatType 格式
     * @return Date
     */
    public static Date parseDate(String strTime, String formatType) throws ParseException {
        // DateFormat.parse reads from the start of the text and ignores anything after a match; a
        // malformed pattern throws IllegalArgumentException from the constructor.
        return new SimpleDateFormat(formatType).parse(strTime);
    }

    /**
     * 按指定格式将时间毫秒转换为日期字符串
     *
     * @param pattern     格式
     * @param millisecond 毫秒时间
     * @return 日期字符串
     */
    public static String formatMillis(String pattern, Long millisecond) {
        // millisecond is unboxed, so a null value throws NullPointerException.
        return new SimpleDateFormat(pattern).format(new Date(millisecond));
    }

    /**
     * 得到传进来的 最小月份
     *
     * @param date
     * @return M
     */
    @SuppressLint("WrongConstant")
    public static Date getMonthStart(Date date) {
        try {
            // A null date makes setTime throw, which the catch turns into null.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            // 设置为当月1号 00:00:00
            calendar.set(Calendar.DATE, 1);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            return calendar.getTime();

        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 当前时间格式化
     *
     * @param date
     * @return s
     */
    public static String formatDateTime(Date date) {
        try {
            // Exceptions such as one from a null date give an empty string.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return dateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 计算2个时间之间的 间隔天数
     *
     * @return 天数
     */
    public static int getDaysBetween(Date date1, Date date2) {
        // Both dates are cut to their day by a yyyy-MM-dd round trip, then the millisecond gap is
        // rounded to whole days so a 23- or 25-hour daylight-saving day still counts as one;
        // 2024-03-15 23:00 to 2024-03-16 01:00 gives 1, and the result is negative when date2 is
        // earlier.
        String sDate = formatDay(date1);
        String eDate = formatDay(date2);

        Date sdate = parseDay(sDate);
        Date edate = parseDay(eDate);

        long time1 = sdate.getTime();
        long time2 = edate.getTime();
        long days = Math.round((time2 - time1) / 1000d / 60 / 60 / 24);
        return (int) days;
    }

    /**
     * 获取时间毫秒数
     *
     * @param sDate yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static long getTimeMillis(String sDate) {

        Date date = parseDateTimeHms(sDate);
        // 0 on a parse failure, the same value as the epoch.
        if (date == null) {
            return 0;
        }
        return date.getTime();
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     * 日期格式化
     *
     * @param sDate
     * @return Date
     */
    public static Date parseDateTimeHms(String sDate) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            return dateFormat.parse(sDate);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解析日期字符串
     *
     * @param sDate yyyy-MM-dd
     * @return Date
     */
    public static Date parseDay(String sDate) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return dateFormat.parse(sDate);
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 判断 nowTime 是否在 beginTime 和 endTime 之间（不含边界）
     *
     * @return 是否在区间内
     */
    public static boolean isBetween(Date nowTime, Date beginTime, Date endTime) {
        Calendar c1 = Calendar.getInstance();
        c1.setTime(nowTime);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(beginTime);

        Calendar c3 = Calendar.getInstance();
        c3.setTime(endTime);

        // Both bounds are exclusive: a nowTime equal to beginTime or endTime gives false.
        return c1.after(c2) && c1.before(c3);
    }


    /**
     * 格式化 日期
     *
     * @param date
     * @param formatStr yyyy-MM-dd
     * @return
     */
    public static String formatDate(Date date, String formatStr) {

        // An invalid pattern throws IllegalArgumentException and a null date NullPointerException;
        // neither is caught here.
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatStr);

        return dateFormat.format(date);
    }

    /**
     * 取得当前时间
     *
     * @return
     */
    public static String getToday() {

        try {
            Date vDate = new Date();

            // Today's date as yyyy-MM-dd in the default time zone, or an empty string on failure.
            return formatDay(vDate);

        } catch (Exception e) {

        }
        return "";
    }

    /**
     * 格式化 日期
     *
     * @param date
     * @return Date
     */
    public static String formatDay(Date date) {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        try {

            return dateFormat.format(date);

        }
        catch (Exception e) {
            return "";
        }
    }
    
    public static int getHourOfDay(Date date) {
    	Calendar cal = Calendar.getInstance();
    	cal.setTime(date);
   		// HOUR_OF_DAY is the 24-hour value, 0 to 23.
   		return cal.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.MINUTE);
    }

    /**
     * 创建一个时间
     *
     * @param year
     * @param month  一月为1
     * @param day
     * @param hour
     * @param minute
     * @return
     */
    public static Date createDate(int year, int month, int day, int hour, int minute) {
        Calendar mCalendar = Calendar.getInstance();
        // set leaves seconds and milliseconds as they were when getInstance ran, so two calls with
        // the same arguments can return different instants within the same minute.
        mCalendar.set(year, month - 1, day, hour, minute);
        return mCalendar.getTime();
    }

    public static int getDayOfMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public static int getYear(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal.get(Calendar.YEAR);
    }

    public static int getMonth(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Calendar months are 0-based, so one is added for a 1-based result.
        return cal.get(Calendar.MONTH) + 1;
    }

    /**
     * Get all the days from today until the same day of the next year
     *
     * @return A list of days
     */
    public static List<Date> getDaysOfComingYear() {
        // Walks day by day from today at midnight and stops at the first day after the start year
        // with today's month and day, which is left out: starting 2024-03-15 yields 2024-03-15
        // through 2025-03-14, 365 dates.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int currDay = cal.get(Calendar.DAY_OF_MONTH);

        cal = Calendar.getInstance();
        // Hour, minute and second are zeroed, but the millisecond field keeps its value from
        // getInstance.
        cal.set(year, month, currDay, 0, 0, 0);
        List<Date> days = new ArrayList<>();
        while (cal.get(Calendar.YEAR) == year || cal.get(Calendar.MONTH) != month || cal.get(Calendar.DAY_OF_MONTH) != currDay) {
            days.add(cal.getTime());
            // Setting a day past the month's end relies on lenient normalization: 31 March plus
            // one becomes 1 April.
            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
        }

        return days;
    }

    /**
     * Start from the given day to get the all days to the end of year
     *
     * @return
     */
    public static List<Date> getDaysFrom(int year, int month, int currDay) {
        // month is 0-based here; (2024, 11, 30) yields 30 and 31 December 2024, and a start that
        // normalizes into another year yields an empty list.
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, currDay, 0, 0, 0);
        List<Date> days = new ArrayList<>();
        while (cal.get(Calendar.YEAR) == year) {
            days.add(cal.getTime());
            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 1);
        }

        return days;
    }

    public static List<Date> getDatesBetween(Date startDate, Date endDate) {
        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();
        startCal.setTime(startDate);
        endCal.setTime(endDate);
        List<Date> dateList = new ArrayList<>();
        Date start = startCal.getTime();
        Date end = endCal.getTime();
        // Start is inclusive and end exclusive, stepping whole days at the start's time of day:
        // 2024-03-01 10:00 to 2024-03-03 09:00 yields 1 and 2 March at 10:00; an end not after the
        // start yields an empty list.
        while (end.compareTo(start) > 0) {
            dateList.add(start);
            startCal.add(Calendar.DAY_OF_MONTH, 1);
            start = startCal.getTime();
        }
        return dateList;
    }

    /**
     * get the first day of a year, keeping the time of day
     *
     * @param yearTime As long type
     * @return Instance of Calendar
     */
    public static Calendar getYearStart(final long yearTime) {
        Calendar yearStart = Calendar.getInstance();
        yearStart.setTimeInMillis(yearTime);
        // The minimum day of year is 1, and only the date changes, so the time of day is kept.
        yearStart.set(Calendar.DAY_OF_YEAR, yearStart.getActualMinimum(Calendar.DAY_OF_YEAR));
        return yearStart;
    }

    /**
     * get the last day of a year, keeping the time of day
     *
     * @param yearTime As long type
     * @return Instance of Calendar
     */
    public static Calendar getYearEnd(final long yearTime) {
        Calendar yearEnd = Calendar.getInstance();
        yearEnd.setTimeInMillis(yearTime);
        // The maximum is 365 or 366 depending on the year.
        yearEnd.set(Calendar.DAY_OF_YEAR, yearEnd.getActualMaximum(Calendar.DAY_OF_YEAR));
        return yearEnd;
    }

    public static int getDaysBetween(int startYear, int startMonth, int startDay, int endYear, int endMonth, int endDay) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        Date endDate = null;
        try {
            // The numbers are not zero-padded, which yyyy-MM-dd still parses because numeric
            // fields accept fewer digits when parsing; months are 1-based here.
            startDate = sdf.parse(startYear + "-" + startMonth + "-" + startDay);
            endDate = sdf.parse(endYear + "-" + endMonth + "-" + endDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.setTime(startDate);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.setTime(endDate);
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        long start = startCalendar.getTime().getTime();
        long end = endCalendar.getTime().getTime();
        // The absolute day count is returned regardless of order: (2024, 3, 1) and (2024, 2, 28)
        // give 2 because 2024 has 29 February; rounding absorbs daylight-saving hour shifts.
        if (start > end) {
            return (int) Math.round((start - end) / (1000d * 60 * 60 * 24));
        } else {
            return (int) Math.round((end - start) / (1000d * 60 * 60 * 24));
        }

    }

    /**
     * 获取屏幕宽度
     *
     * @param ctx c
     * @return 宽度像素
     */
    public static int getScreenWidth(Context ctx) {
        WindowManager manager = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // widthPixels follows the current orientation of the default display.
        return outMetrics.widthPixels;
    }


    /**
     * 获取当前日期
     * 年、月、日直接拼接，不补零
     *
     * @return D
     */
    public static String getTodayCompact() {
        // Fields are joined without padding, so 5 March 2024 gives 202435 and the result varies in
        // length.
        Calendar cal = Calendar.getInstance();
        String year = "" + cal.get(Calendar.YEAR);
        String month = "" + (cal.get(Calendar.MONTH) + 1);
        String day = "" + cal.get(Calendar.DAY_OF_MONTH);
        return year + month + day;
    }
}
