package com.dortelor.sdk.payload.submission;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The configuration's submission categories: which payload types go with which submission type.
 */
public final class SubmissionEvaluationConfig {

    public enum Category {
        REALTIME_ONLY, REALTIME_PREFERRED, REALTIME_NON_BLOCKING, ASYNCHRONOUS
    }

    private final Map<Category, List<String>> categories;

    /**
     * @param categories null where the configuration sets none.
     */
    public SubmissionEvaluationConfig(Map<Category, List<String>> categories) {
        this.categories = categories != null ? categories : Collections.<Category, List<String>>emptyMap();
    }

    public final List<String> typesFor(Category category) {
        List<String> types = categories.get(category);
        return types != null ? types : Collections.<String>emptyList();
    }

    /**
     * @return null for a type no category names.
     */
    public final Category categoryOf(String type) {
        for (Map.Entry<Category, List<String>> entry : categories.entrySet()) {
            if (entry.getValue().contains(type)) {
                return entry.getKey();
            }
        }
        return null;
    }

    public final List<String> types() {
        List<String> types = new ArrayList<>();
        for (List<String> categoryTypes : categories.values()) {
            types.addAll(categoryTypes);
        }
        return types;
    }
}
