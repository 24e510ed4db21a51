/*
 * Response type that adds one silver_piece value to BaseResult, held as a String here, whereas
 * UserInfo keeps its silver_piece as an int.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.network.BaseResult;

public class QuerySucc extends BaseResult {

    private String silver_piece;

    public String getSilver_piece() {
        return silver_piece;
    }

    public void setSilver_piece(String silver_piece) {
        this.silver_piece = silver_piece;
    }
}
