package com.fentatec.used.support.utils;

import android.text.TextUtils;

import com.strings.guard.runtime.codec.StringDecoder;
import com.fentatec.used.App;
import com.fentatec.used.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 时间相关的公用方法
 */
public class TimeUtils {
    public static String formatTimestamp(long timestamp, String format) {
        String date;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            date = formatter.format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }


    public static int parseDurationToSeconds(String duration) {
        int seconds = 0;
        String regex = StringDecoder.decode("");
        if (Pattern.matches(regex, duration)) {
            try {
                String[] times = duration.split(StringDecoder.decode(""));
                int hours = Integer.parseInt(times[0]);
                int minutes = Integer.parseInt(times[1]);
                int secs = Integer.parseInt(times[2]);
                seconds = hours * 3600 + minutes * 60 + secs;
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return seconds;
    }

    public static String formatSecondsToClock(int seconds) {
        StringBuffer sb = new StringBuffer();
        int hours = seconds / 3600;
        if (hours < 10) {
            sb.append(StringDecoder.decode(""));
        }
        sb.append(hours).append(StringDecoder.decode(""));
        int minutes = (seconds / 60) % 60;
        if (minutes < 10) {
            sb.append(StringDecoder.decode(""));
        }
        sb.append(minutes).append(StringDecoder.decode(""));
        int second = seconds % 60;
        if (second < 10) {
            sb.append(StringDecoder.decode(""));
        }
        sb.append(second);
        return sb.toString();
    }

    public static String convertDateFormat(String sourceTimeString, String sourcePattern, String targetPattern) {
        String target = "";
        try {
            SimpleDateFormat sourceSdf = new SimpleDateFormat(sourcePattern);
            SimpleDateFormat targetSdf = new SimpleDateFormat(targetPattern);
            Date date = sourceSdf.parse(sourceTimeString);
            target = targetSdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }

    public static String toDateOnlyString(String sourceTimeString) {
        return convertDateFormat(sourceTimeString, StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    public static long secondsSince(Date startTime) {
        if (startTime == null) return -1;
        Date now = new Date();
        long diff = now.getTime() - startTime.getTime();
        diff = Math.abs(diff);
        return diff / 1000;
    }

    public static long secondsSinceParsed(String startTime, String pattern) {
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(pattern)) {
            return -1;
        }
        try {
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            Date date = format.parse(startTime);
            return TimeUtils.secondsSince(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    static String minuteUnit;
    static String dayUnit;

    public static String formatRemainingTime(int leftSeconds) {
        int day = leftSeconds / (60 * 60 * 24);
        int minute = leftSeconds % 3600 / 60;
        int hour = leftSeconds % 86400 / 3600;
        if (formatDateMillis == null) {
            formatDateMillis = App.instance.getString(R.string.refund_time_min);
            minuteUnit = App.instance.getString(R.string.refund_time_hour);
            dayUnit = App.instance.getString(R.string.refund_time_day);
        }
        CharSequence result;
        if (day != 0) {
            result = SpanUtils.concat(day, dayUnit, hour, minuteUnit, minute, formatDateMillis);
        } else if (hour != 0) {
            result = SpanUtils.concat(hour, minuteUnit, minute, formatDateMillis);
        } else {
            result = SpanUtils.concat(minute, formatDateMillis);
        }
        return result.toString();
    }

    static String formatDateMillis;

    public static String formatCountdown(int leftSeconds) {
        int day = leftSeconds / (60 * 60 * 24);
        int minute = leftSeconds % 3600 / 60;
        int hour = leftSeconds % 86400 / 3600;
        if (formatDateMillis == null) {
            formatDateMillis = App.instance.getString(R.string.refund_time_min);
            minuteUnit = App.instance.getString(R.string.refund_time_hour);
            dayUnit = App.instance.getString(R.string.refund_time_day);
        }
        CharSequence result;
        if (day != 0) {
            result = SpanUtils.concat(day, dayUnit, hour, minuteUnit, minute, formatDateMillis);
        } else if (hour != 0) {
            result = SpanUtils.concat(hour, minuteUnit, minute, formatDateMillis);
        } else {
            result = SpanUtils.concat(minute, formatDateMillis);
        }
        return result.toString();
    }

    public static String formatLeaveMessageTime(String publishDate) {

        String publish;

        if (TextUtils.isEmpty(publishDate)) {
            publish = "1" + App.instance.getString(R.string
                    .shop_detail_leave_msg_min);
        } else {
            publish = "1" + App.instance.getString(R.string
                    .shop_detail_leave_msg_min);
            try {
                SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
                Date date = format.parse(publishDate);
                long publishTimeStamp = date.getTime();
                long currentTimeStamp = System.currentTimeMillis();
                long leftSeconds = (currentTimeStamp - publishTimeStamp) / 1000;
                long day = leftSeconds / (60 * 60 * 24);
                long minute = leftSeconds % 3600 / 60;
                long hour = leftSeconds % 86400 / 3600;

                if (day > 30) {
                    publish = publishDate;
                } else if (day >= 1) {
                    publish = day + App.instance.getString(R.string.shop_detail_leave_msg_day);
                } else if (hour >= 1 && hour < 24) {
                    publish = hour + App.instance.getString(R.string.shop_detail_leave_msg_hour);
                } else if (minute >= 1 && minute < 60) {
                    publish = minute + App.instance.getString(R.string.shop_detail_leave_msg_min);
                } else if (minute <= 0) {
                    publish = "1" + App.instance.getString(R.string
                            .shop_detail_leave_msg_min);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                publish = "1" + App.instance.getString(R.string
                        .shop_detail_leave_msg_min);
            }
        }
        return publish;
    }

    public static String formatPublishTime(String publishDate) {

        String publish;

        if (TextUtils.isEmpty(publishDate)) {
            publish = "1" + App.instance.getString(R.string
                    .shop_detail_leave_msg_min);
        } else {
            publish = "1" + App.instance.getString(R.string
                    .home_publish_min);
            try {
                SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(""));
                Date date = format.parse(publishDate);
                long publishTimeStamp = date.getTime();
                long currentTimeStamp = System.currentTimeMillis();
                long leftSeconds = (currentTimeStamp - publishTimeStamp) / 1000;
                long day = leftSeconds / (60 * 60 * 24);
                long minute = leftSeconds % 3600 / 60;
                long hour = leftSeconds % 86400 / 3600;

                if (day >= 1) {
                    publish = formatDateTimeSmart(publishDate);
                } else if (hour >= 1 && hour < 24) {
                    publish = hour + App.instance.getString(R.string.home_publish_hour);
                } else if (minute >= 1 && minute < 60) {
                    publish = minute + App.instance.getString(R.string.home_publish_min);
                } else if (minute <= 0) {
                    publish = "1" + App.instance.getString(R.string
                            .home_publish_min);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                publish = "1" + App.instance.getString(R.string
                        .home_publish_min);
            }
        }
        return publish;
    }

    private static String formatDateTimeSmart(String publishDate) {
        String newDate = publishDate;
        try {
            Date current = new Date();
            int todayYear = current.getYear() + 1900;
            String[] dateAndTime = publishDate.split(" ");
            String[] date = dateAndTime[0].split(StringDecoder.decode(""));
            String[] time = dateAndTime[1].split(StringDecoder.decode(""));
            int publishYear = Integer.parseInt(date[0]);
            if (todayYear - publishYear > 0) {
                newDate = dateAndTime[0] + " " + time[0] + StringDecoder.decode("") + time[1];
            } else {
                newDate = date[1] + StringDecoder.decode("") + date[2] + " " + time[0] + StringDecoder.decode("") + time[1];
            }
        } catch (Exception e) {
            // 解析失败时返回原字符串
        }
        return newDate;
    }

    public static boolean isTodayString(String date) {
        boolean result = false;
        if (date != null) {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
            try {
                result = isToday(sdf.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static boolean isToday(Date date) {
        Calendar clanderParam = Calendar.getInstance();
        clanderParam.setTime(date);
        Calendar current = Calendar.getInstance();
        int todayYear = current.get(Calendar.YEAR);
        int todayMonth = current.get(Calendar.MONTH);
        int todayDay = current.get(Calendar.DAY_OF_MONTH);
        int targetYear = clanderParam.get(Calendar.YEAR);
        int targetMonth = clanderParam.get(Calendar.MONTH);
        int targetDay = clanderParam.get(Calendar.DAY_OF_MONTH);
        if ((todayYear == targetYear) && (todayMonth == targetMonth) && (todayDay == targetDay)) {
            return true;
        }
        return false;
    }


}
