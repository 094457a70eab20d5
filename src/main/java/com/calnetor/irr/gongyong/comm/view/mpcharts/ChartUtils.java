/*
 * Formats numbers for charts into short strings and computes label positions, axis bounds and
 * color arrays, all in stateless static methods. The scaling methods divide a value by 1e12, 1e8
 * and 1e4 in turn and stop at the first quotient above one. They format that quotient with
 * changeNumber2Round, using the default locale and HALF_UP rounding, and take the tier's unit text
 * from string resources through BaseApp. number returns the scaled value and numberUnit the unit,
 * and changeNumber2String joins the two.
 */
package com.calnetor.irr.gongyong.comm.view.mpcharts;

import android.content.Context;

import com.calnetor.baseapp.BaseApp;
import com.calnetor.irr.gongyong.R;

import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class ChartUtils {

    /**
     * NaN gives "" and zero gives "0". Example: 123456789 fails the 1e12 test, 1.23456789 passes
     * the 1e8 test and formats to "1.23". Negative values pass no test and are formatted unscaled.
     */
    public static String number(double num) {
        String result = "";
        if (Double.isNaN(num)) {
            result = "";
        } else if (num == 0) {
            result = "0";
        } else {
            // The tests are strict, so exactly 1e8 gives a quotient of 1, falls to the 1e4 tier
            // and yields "10000.00".
            double tempNum = num / 1e12;
            if (tempNum > 1) {
                String temp = changeNumber2Round(tempNum) + "000";
                // Padding with zeros lets the cut at separator index plus three keep two fraction
                // digits; the separator is looked up per locale to match the formatter.
                result = temp.substring(0, temp.indexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()) + 3);
            } else {
                tempNum = num / 1e8;
                if (tempNum > 1) {
                    String temp = changeNumber2Round(tempNum) + "000";
                    result = temp.substring(0, temp.indexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()) + 3);
                } else {
                    tempNum = num / 1e4;
                    if (tempNum > 1) {
                        String temp = changeNumber2Round(tempNum) + "000";
                        result = temp.substring(0, temp.indexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()) + 3);
                    } else {
                        String temp = changeNumber2Round(num) + "000";
                        result = temp.substring(0, temp.indexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()) + 3);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Uses the same strict thresholds as number; NaN, zero and anything at or below 1e4, including
     * every negative value, give an empty string.
     */
    public static String numberUnit(double num) {
        String result = "";
        if (Double.isNaN(num)) {
            result = "";
        } else if (num == 0) {
            result = "";
        } else {
            double tempNum = num / 1e12;
            if (tempNum > 1) {
                result = BaseApp.getInstance().getString(R.string.unit_of_wanyi);
            } else {
                tempNum = num / 1e8;
                if (tempNum > 1) {
                    result = BaseApp.getInstance().getString(R.string.unit_of_billion);
                } else {
                    tempNum = num / 1e4;
                    if (tempNum > 1) {
                        result = BaseApp.getInstance().getString(R.string.unit_of_ten_thousand);
                    } else {
                        result = "";
                    }
                }
            }
        }
        return result;
    }

    /**
     * Example: 25000 becomes "2.50" followed by the ten-thousand unit text; values at or below 1e4
     * keep two decimals and get no unit.
     */
    public static String changeNumber2String(double num) {
        String result = "";
        if (Double.isNaN(num)) {
            result = "";
        } else if (num == 0) {
            result = "0";
        } else {
            double tempNum = num / 1e12;
            if (tempNum > 1) {
                String temp = changeNumber2Round(tempNum) + "000";
                result = temp.substring(0, temp.indexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()) + 3) + BaseApp.getInstance().getString(R.string.unit_of_wanyi);
            } else {
                tempNum = num / 1e8;
                if (tempNum > 1) {
                    String temp = changeNumber2Round(tempNum) + "000";
                    result = temp.substring(0, temp.indexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()) + 3) + BaseApp.getInstance().getString(R.string.unit_of_billion);
                } else {
                    tempNum = num / 1e4;
                    if (tempNum > 1) {
                        String temp = changeNumber2Round(tempNum) + "000";
                        result = temp.substring(0, temp.indexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()) + 3) + BaseApp.getInstance().getString(R.string.unit_of_ten_thousand);
                    } else {
                        String temp = changeNumber2Round(num) + "000";
                        result = temp.substring(0, temp.indexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()) + 3);
                    }
                }
            }
        }
        return result;
    }

    /**
     * With isHasPoint false the tests use >=, so exactly 1e8 gives "1.00" with the billion unit;
     * scaled tiers keep two decimals and only values below 1e4 lose their fraction.
     */
    public static String changeNumber2String(double num, boolean isHasPoint) {
        String result = "";
        if (Double.isNaN(num)) {
            result = "";
        } else if (num == 0) {
            result = "0";
        } else {
            if (isHasPoint) {
                result = changeNumber2String(num);
            } else {
                double tempNum = num / 1e12;
                if (tempNum >= 1) {
                    String temp = changeNumber2Round(tempNum) + "000";
                    result = temp.substring(0, temp.indexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()) + 3) + BaseApp.getInstance().getString(R.string.unit_of_wanyi);
                } else {
                    tempNum = num / 1e8;
                    if (tempNum >= 1) {
                        String temp = changeNumber2Round(tempNum) + "000";
                        result = temp.substring(0, temp.indexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()) + 3) + BaseApp.getInstance().getString(R.string.unit_of_billion);
                    } else {
                        tempNum = num / 1e4;
                        if (tempNum >= 1) {
                            String temp = changeNumber2Round(tempNum) + "000";
                            result = temp.substring(0, temp.indexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()) + 3) + BaseApp.getInstance().getString(R.string.unit_of_ten_thousand);
                        } else {
                            // The integer part is cut from the already rounded text: 1234.567
                            // gives "1234.57" then "1234", and 9999.996 rounds to "10000.00" and
                            // yields "10000".
                            String temp = changeNumber2Round(num);
                            result = temp.substring(0, temp.indexOf(DecimalFormatSymbols.getInstance().getDecimalSeparator()));
                        }
                    }
                }
            }

        }
        return result;
    }

    /**
     * Treats num as a fraction: 0.1234 gives "12.34%".
     */
    public static String changeNumber2Percent(double num) {
        return changeNumber2Round(num * 100) + "%";
    }

    /**
     * As coded, true returns the percentage number without "%" and false appends it.
     */
    public static String changeNumber2Percent(double num, boolean hasUnit) {
        if (hasUnit) {
            return changeNumber2Round(num * 100);
        } else {
            return changeNumber2Percent(num);
        }
    }

    public static String changeNumber2Round(double num) {
        return changeNumber2Round(num, 2);
    }

    /**
     * Emits exactly decimalNum fraction digits with no grouping separators, so the separator-based
     * cuts in this class are not disturbed by thousands separators; 1234567.891 with 2 gives
     * "1234567.89".
     */
    public static String changeNumber2Round(double num, int decimalNum) {
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(decimalNum);
        numberFormat.setMinimumFractionDigits(decimalNum);
        numberFormat.setRoundingMode(RoundingMode.HALF_UP);
        numberFormat.setGroupingUsed(false);
        return numberFormat.format(num);
    }

    /**
     * False rounds HALF_UP to a whole number: 2.5 gives "3" and -2.5 gives "-3".
     */
    public static String changeNumber2Round(double num, boolean hasPoint) {
        if (hasPoint) {
            return changeNumber2Round(num);
        } else {
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(0);
            numberFormat.setMinimumFractionDigits(0);
            numberFormat.setRoundingMode(RoundingMode.HALF_UP);
            numberFormat.setGroupingUsed(false);
            return numberFormat.format(num);
        }
    }

    /**
     * Returns the smallest i with ceil(originNum / (i + 1)) == needNum, the number of labels to
     * skip between shown ones. Example: 10 labels with 4 wanted: i = 0, 1, 2 give 10, 5, 4, so the
     * result is 2. No exact match gives 0.
     */
    public static int setLabelToSkip(int originNum, int needNum) {
        int resultNum = 0;
        for (int i = 0; i < originNum; i++) {
            int tempNum = (int) Math.ceil((double) originNum / (i + 1));
            if (tempNum == needNum) {
                resultNum = i;
                break;
            }
        }
        return resultNum;
    }

    /**
     * Positions step by labelSkip from 0 up to, but not including, the last index. Nonzero
     * positions are shifted by amount, and entriesCount - 1 is appended unshifted. Example: 10
     * entries and 4 labels give labelSkip = ceil(9 / 3) = 3 and the result [0, 3, 6, 9], or [0, 4,
     * 7, 9] with amount 1.
     */
    public static int[] getShowingLabelsPosition(int entriesCount, int showingLabelCount, int amount) {
        List<Integer> tempList = new ArrayList();
        int labelSkip = (int) Math.ceil((double) (entriesCount - 1) / (showingLabelCount - 1));
        for (int i = 0; i < entriesCount - 1; i += labelSkip) {
            if (i < entriesCount - 1) {
                tempList.add(i);
            }
        }
        int[] result = new int[tempList.size() + 1];
        for (int i = 0; i < tempList.size(); i++) {
            if (tempList.get(i) != 0) {
                result[i] = tempList.get(i) + amount;
            } else {
                result[i] = tempList.get(i);
            }
        }
        result[tempList.size()] = entriesCount - 1;
        return result;
    }

    /**
     * The returned array is new and has the same length and order as colorRes.
     */
    public static int[] transColorResToColorInt(Context context, int[] colorRes) {
        int[] colorInt = new int[colorRes.length];
        for (int i = 0; i < colorRes.length; i++) {
            colorInt[i] = context.getResources().getColor(colorRes[i]);
        }
        return colorInt;
    }

    /**
     * Returns {upper, lower, (maxVal + minVal) / 2}; a scaleRatio below 1 is raised to 1. With
     * isPositiveBasic false, mixed-sign ranges become symmetric about zero and same-sign ranges
     * are clamped so they do not cross zero.
     */
    public static float[] getXAxisMaxmin(float maxVal, float minVal, float scaleRatio, boolean isPositiveBasic) {
        float[] result = new float[3];
        float sumMax = maxVal + minVal;
        float difAbsMax = Math.abs(maxVal) + Math.abs(minVal);
        if (scaleRatio < 1) {
            scaleRatio = 1;
        }
        if (sumMax > 0) {
            // Here |sum| equals |max| + |min| only when neither value is negative. Example: max
            // 10, min 4, ratio 1.5 give upper 15, lower 4 - 0.5 * 10 = -1 (0 when clamped) and
            // midpoint 7.
            if (Math.abs(sumMax) == difAbsMax) {
                result[0] = maxVal * scaleRatio;
                if (isPositiveBasic) {
                    result[1] = minVal - (scaleRatio - 1) * maxVal;
                } else {
                    if (minVal - (scaleRatio - 1) * maxVal < 0) {
                        result[1] = 0;
                    } else {
                        result[1] = minVal - (scaleRatio - 1) * maxVal;
                    }
                }
                result[2] = sumMax / 2;
            } else {
                // Mixed signs, e.g. max 10, min -4, ratio 1.2: upper 12 and lower -4.8, or -12
                // when symmetric.
                result[0] = maxVal * scaleRatio;
                if (isPositiveBasic) {
                    result[1] = minVal * scaleRatio;
                } else {
                    result[1] = -maxVal * scaleRatio;
                }
                result[2] = sumMax / 2;
            }
        } else {
            // Mirrors the branch above for non-positive data: the upper bound rises by (scaleRatio
            // - 1) * |minVal|, and two zeros give {0, 0, 0}.
            if (Math.abs(sumMax) == difAbsMax) {
                if (isPositiveBasic) {
                    result[0] = maxVal - (scaleRatio - 1) * minVal;
                } else {
                    if (maxVal - (scaleRatio - 1) * minVal > 0) {
                        result[0] = 0;
                    } else {
                        result[0] = maxVal - (scaleRatio - 1) * minVal;
                    }
                }
                result[1] = minVal * scaleRatio;
                result[2] = sumMax / 2;
            } else {
                if (isPositiveBasic) {
                    result[0] = maxVal * scaleRatio;
                } else {
                    result[0] = -minVal * scaleRatio;
                }
                result[1] = minVal * scaleRatio;
                result[2] = sumMax / 2;
            }
        }
        return result;
    }

    /**
     * Returns Constant's array itself, not a copy; sizes outside 1 to 5 get the five-color
     * palette.
     */
    public static int[] getColorsBySize(int size) {
        switch (size) {
            case 1:
                return Constant.COLORS_SERIES_1;
            case 2:
                return Constant.COLORS_SERIES_2;
            case 3:
                return Constant.COLORS_SERIES_3;
            case 4:
                return Constant.COLORS_SERIES_4;
            case 5:
                return Constant.COLORS_SERIES_5;
            default:
                return Constant.COLORS_SERIES_5;
        }
    }
}
