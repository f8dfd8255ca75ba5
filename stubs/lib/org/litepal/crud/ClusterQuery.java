package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for LitePal's org.litepal.crud.ClusterQuery, which no registry serves: holds the conditions
 * of DataSupport.where(...) and runs them against a model's table in find(...).
 */
public class ClusterQuery {

    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        if (conditions == null || conditions.length == 0) {
            return DataSupport.findAll(modelClass);
        }
        return DataSupport.query(modelClass, conditions[0], Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}
