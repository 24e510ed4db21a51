/*
 * Result for package reviews: getEvaluate_list() gives an EvaluateList wrapper whose getList()
 * returns the Evaluate entries.
 */
package com.hx.modao.model.HttpModel;

import com.hx.modao.model.BaseModel.Evaluate;
import com.hx.modao.network.BaseResult;

import java.util.ArrayList;

/**
 * 套餐评价列表
 */
public class PackageEvalutList extends BaseResult {

    private EvaluateList evaluate_list;

    public EvaluateList getEvaluate_list() {
        return evaluate_list;
    }

    /**
     * Non-static inner class, bound to its enclosing result object.
     */
    public class EvaluateList {
        private ArrayList<Evaluate> list;

        public ArrayList<Evaluate> getList() {
            return list;
        }
    }
}
