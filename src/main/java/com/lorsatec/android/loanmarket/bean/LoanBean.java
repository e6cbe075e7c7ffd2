/*
 * Loan product as received, read-only, plus helpers that turn the amount and term lists into
 * display text. getFirstMoney and getFirstDealline pick the first entry of a list.
 * getEnableMoneyEx and getDeadlineEx join the first and last entries with a separator the caller
 * gives. Both depend on the stored list order, since nothing here sorts or compares the string
 * values.
 */
package com.lorsatec.android.loanmarket.bean;

import java.util.List;

/**
 * @Description: 贷款产品。可选金额enableMoney与可选期限deadline按从小到大排列。
 */
public class LoanBean {
    //产品id
    private long loanId;
    //产品名称
    private String name;
    //产品图标地址
    private String logo;
    //参考利率，12.5表示12.5%
    private double interestRate;
    //利率名称，如日利率
    private String rateName;
    //期限单位，见LoanRateUnitEnum
    private int deadlineUnit;
    //期限单位名称，如天、月
    private String dayUnitName;
    //最高额度
    private double maxMoney;
    //标签
    private List<String> tags;
    //热门，1为是
    private int isHot;
    //新品，1为是
    private int isNew;
    //最快放款天数
    private String fastestGetTime;
    //可选金额
    private List<String> enableMoney;
    //可选期限
    private List<String> deadline;
    //申请材料，ApplyMeterialEnum的code
    private List<String> applicationMaterialList;
    //申请地址
    private String applyUrl;

    public long getLoanId() {
        return loanId;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public double getInterestRate() {
        return interestRate;
    }

    public String getRateName() {
        return rateName;
    }

    public int getDeadlineUnit() {
        return deadlineUnit;
    }

    public String getDayUnitName() {
        return dayUnitName;
    }

    public double getMaxMoney() {
        return maxMoney;
    }

    public List<String> getTags() {
        return tags;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getFastestGetTime() {
        return fastestGetTime;
    }

    public List<String> getApplicationMaterialList() {
        return applicationMaterialList;
    }

    public String getApplyUrl() {
        return applyUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it also changes what the
     * helper methods below return.
     */
    public List<String> getEnableMoneyList() {
        return enableMoney;
    }

    public List<String> getDeallineLineList() {
        return deadline;
    }

    /**
     * 默认金额：最小的可选金额，没有时为""
     */
    public String getFirstMoney() {
        return first(enableMoney);
    }

    /**
     * 默认期限：最小的可选期限，没有时为""
     */
    public String getFirstDealline() {
        return first(deadline);
    }

    /**
     * 金额范围，如"1000~5000"；只有一个金额时为该金额，没有时为""
     */
    public String getEnableMoneyEx(String sep) {
        return range(enableMoney, sep);
    }

    /**
     * 期限范围，如"7~30"；只有一个期限时为该期限，没有时为""
     */
    public String getDeadlineEx(String sep) {
        return range(deadline, sep);
    }

    /**
     * Returns an empty string, not null, for a null or empty list, so callers can put the result
     * straight into a text view.
     */
    private static String first(List<String> list) {
        return list == null || list.isEmpty() ? "" : list.get(0);
    }

    /**
     * Example with sep "~": ["7","14","30"] gives "7~30", ["7"] gives "7" with no separator, and
     * null or an empty list gives "". Middle entries are always skipped.
     */
    private static String range(List<String> list, String sep) {
        if (list == null || list.isEmpty()) {
            return "";
        }
        // A single entry is returned alone, so the text never reads like "7~7".
        if (list.size() == 1) {
            return list.get(0);
        }
        return list.get(0) + sep + list.get(list.size() - 1);
    }
}
