/*
 * Request body for posting a review of a package, filled through setters and left null where
 * unset.
 */
package com.hx.modao.model.PostModel;

/**
 * 评价
 */
public class CommentPost {

    private String user_id;
    private String package_id;
    private String evaluate_describe;
    /**
     * Star count travels as a string; this class does not limit it to any range or check that it
     * is numeric.
     */
    private String evaluate_star_count;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setPackage_id(String package_id) {
        this.package_id = package_id;
    }

    public void setEvaluate_describe(String evaluate_describe) {
        this.evaluate_describe = evaluate_describe;
    }

    public void setEvaluate_star_count(String evaluate_star_count) {
        this.evaluate_star_count = evaluate_star_count;
    }
}
