/*
 * Read-only record for one package review: reviewer name, time, text and star count.
 */
package com.hx.modao.model.BaseModel;

/**
 * 套餐评价，evaluate_star_count 为 0-5 星
 */
public class Evaluate {

    /**
     * No setter or constructor assigns these fields, so they stay null, and the star count 0,
     * unless filled by reflection.
     */
    private String member_name;
    private String evaluate_time;
    private String evaluate_describe;
    private int evaluate_star_count;

    public String getMember_name() {
        return member_name;
    }

    public String getEvaluate_time() {
        return evaluate_time;
    }

    public String getEvaluate_describe() {
        return evaluate_describe;
    }

    public int getEvaluate_star_count() {
        return evaluate_star_count;
    }
}
