package com.hx.modao.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Small helpers: phone check, password hash, image text, dates. Order times arrive as
 * "yyyy-MM-dd HH:mm:ss".
 */
public class CommonFunction {

    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobile(String tel) {
        return tel != null && tel.matches("1\\d{10}");
    }

    /**
     * MD5 of the UTF-8 bytes as 32 upper-case hex digits.
     */
    public static String MD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The image file's bytes as Base64 text without line breaks; null if it cannot be read.
     */
    public static String imgToBase64(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * "yyyy-MM-dd".
     */
    public static String DateToStr(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * The day that lies the given number of days before date, as "yyyy-MM-dd".
     */
    public static String getBeforeDate(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -days);
        return DateToStr(calendar.getTime());
    }

    /**
     * "HH:mm" of an order time.
     */
    public static String getDateTime(String time) {
        return format(time, "HH:mm");
    }

    /**
     * "yyyy-MM-dd" of an order time.
     */
    public static String getDateYMD(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /**
     * Null gives "", and a time in another form is returned as it is.
     */
    private static String format(String time, String pattern) {
        if (time == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern).format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
