package cn.jiguang.util;

/** Text helpers of the log file. */
public final class Util {

    /** The text cut or padded with spaces to exactly {@code width} characters. */
    public static String fitToWidth(String text, int width) {
        if (text == null) {
            text = "";
        }
        if (text.length() >= width) {
            return text.substring(0, width);
        }
        StringBuilder sb = new StringBuilder(text);
        while (sb.length() < width) {
            sb.append(' ');
        }
        return sb.toString();
    }
}
