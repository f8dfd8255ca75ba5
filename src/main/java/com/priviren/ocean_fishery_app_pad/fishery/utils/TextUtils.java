package com.priviren.ocean_fishery_app_pad.fishery.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class TextUtils {
    private static final int DECIMAL_DIGITS = 1;
    
    /**
     * Applies only when typing after the dot, and compares against the text already in the field. With "1.2" present,
     * diff is 1, so a typed "3" is cut to nothing. After "1." split gives one part and anything
     * passes.
     */
    public static InputFilter lengthfilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if ("".equals(source.toString())) {// 删除等特殊字符，直接返回
                return null;
            }
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1 && dstart > dValue.indexOf(".")) {
                String dotValue = splitArray[1];
                int diff = dotValue.length() + 1 - DECIMAL_DIGITS;
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };
    
    /**
     * 12.5 gives ["12", "30.0"]: the fraction is turned into minutes by multiplying by 60.
     */
    public static String[] dbtoary(double db) {  
        String dbstr = "" + db;  
        String[] intstr = dbstr.split("\\.");  
        intstr[1] = dutofen(intstr[1]);  
        return intstr;  
    } 
    
    private static String dutofen(String intstr) {  
        double a = Double.valueOf("0." + intstr) * 60;  

        String str = a + "";  
        str = str.substring(0, str.indexOf("."));  
        return a + "";  
    } 
}
