/*
 * Maps an integer repeat code to the Rule implementation that steps to the next occurrence.
 */
package com.ht.info.manage.calendardemo.calendar.rule;

/**
 * 生产规则的工厂
 */

public class RuleFactory {
    public static Rule createRepeatRule(int repeat){

        switch (repeat){
            case 1:
                return new DayRule();
            case 2:
                return new WeekRule();
            case 3:
                return new TowWeekRule();
            case 4:
                return new MonthRule();
            case 5:
                return new YearRule();
        }
        // Codes outside 1 to 5, including 0, yield null, so callers must check the result before
        // use.
        return null;
    }
}
