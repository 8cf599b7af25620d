package com.work.xczx.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金额显示工具：double 经 BigDecimal 四舍五入（HALF_UP）后转成不带科学计数法的字符串。
 * BigDecimal.valueOf 取 double 的最短十进制写法，所以 0.0055 * 100 得到的 0.5499999999999999
 * 仍按 0.55 显示。
 */
public class BigDecimalUtils {

    /**
     * 保留 scale 位小数，如 format(12.5, 2) 为 "12.50"，format(3.14159, 2) 为 "3.14"
     */
    public static String format(double value, int scale) {
        return toBigDecimal(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /**
     * 至多两位小数，去掉末尾的 0，如 1500.0 为 "1500"，12.5 为 "12.5"，12.345 为 "12.35"，12345678.0 为 "12345678"
     */
    public static String showString(double value) {
        BigDecimal bd = toBigDecimal(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        // 0.00 去零后为 0（Java 8 以前是 0.00），统一按 0 显示
        return bd.signum() == 0 ? "0" : bd.toPlainString();
    }

    // NaN、无穷大没有金额含义，按 0 显示
    private static BigDecimal toBigDecimal(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return BigDecimal.ZERO;
        }
        return BigDecimal.valueOf(value);
    }
}
