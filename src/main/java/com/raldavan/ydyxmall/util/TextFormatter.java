/*
 * Looks up a bank name from a card number by matching its first six digits against a fixed table
 * of prefixes.
 */
package com.raldavan.ydyxmall.util;

/**
 * 银行卡号相关的文字处理
 */
public class TextFormatter {

    // 卡号前六位（发卡行识别码）与银行名称
    private static final String[][] BANKS = {
            {"622202", "中国工商银行"}, {"622208", "中国工商银行"}, {"621226", "中国工商银行"},
            {"621700", "中国建设银行"}, {"622700", "中国建设银行"}, {"436742", "中国建设银行"},
            {"622848", "中国农业银行"}, {"622845", "中国农业银行"},
            {"621661", "中国银行"}, {"621660", "中国银行"}, {"456351", "中国银行"},
            {"622588", "招商银行"}, {"622575", "招商银行"}, {"621483", "招商银行"},
            {"622262", "交通银行"}, {"622260", "交通银行"},
            {"621799", "中国邮政储蓄银行"}, {"622188", "中国邮政储蓄银行"},
    };

    // 按卡号前六位查银行名称，查不到返回空字符串
    public String getBankName(String cardNumber) {
        // Spaces are removed first, so input typed in groups of four still matches the six-digit
        // prefix. A null card number throws NullPointerException.
        String number = cardNumber.replace(" ", "");
        for (String[] bank : BANKS) {
            // The first row in table order whose prefix matches wins.
            if (number.startsWith(bank[0])) {
                return bank[1];
            }
        }
        return "";
    }
}
