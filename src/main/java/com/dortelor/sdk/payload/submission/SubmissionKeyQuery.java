package com.dortelor.sdk.payload.submission;

import com.dortelor.sdk.util.Optional;
import com.dortelor.sdk.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Queries a {@link Builder} for {@link Builder.Entry} objects, based on a
 * {@link SubmissionEvaluationConfig Evaluation Config}.
 */
public final class SubmissionKeyQuery {

    private final SubmissionEvaluationConfig config;
    private final Builder resultBus;

    public SubmissionKeyQuery(SubmissionEvaluationConfig config, Builder resultBus) {
        this.config = config;
        this.resultBus = resultBus;
    }

    private SubmissionKey keyForCategory(SubmissionEvaluationConfig.Category category,
                                         Long id) {
        return keyForTypes(config.typesFor(category), null);
    }

    /**
     * @param id If not null, add "rowid < $id" clause to key.
     */
    private static SubmissionKey keyForTypes(List<String> types,
                                             Long id) {
        // One placeholder per type, so the type strings are bound as arguments. Only the numeric
        // id is written into the clause, e.g. three types and id 42 give "type in (?, ?, ?) and
        // rowid < 42".
        String where = "type in (" +
                StringUtils.repeat("?", ", ", types.size()) +
                ")";
        if (id != null) {
            where += " and rowid < " + id;
        }
        return new SubmissionKey(where, types.toArray(new String[types.size()]));
    }

    /**
     * @return Key that encompasses all results.
     */
    public static Optional<SubmissionKey> all() {
        // A where clause that is true for every row and binds no arguments.
        return Optional.of(new SubmissionKey("1 = 1"));
    }

    /**
     * @return true if the type is *NOT* of category "realtime-preferred"
     */
    public final boolean isNotRealtimePreferred(String type) {
        return config.categoryOf(type) != SubmissionEvaluationConfig.Category.REALTIME_PREFERRED;
    }

    public final boolean containsType(String type) {
        boolean contains = false;
        for (String t : config.types()) {
            if (t.equals(type)) {
                contains = true;
            }
        }
        return contains;
    }

    /**
     * In batch mode the supplied entries are returned unchanged.
     * <p/>
     * Otherwise the entries are collected in order, stopping as soon as a "realtime-preferred"
     * entry that comes before the current one (or, if the current one is not
     * "realtime-preferred", any such entry) is missing from the supplied list.
     *
     * @return A new list with the collected entries.
     */
    public final List<Builder.Entry> filterEntries(List<Builder.Entry> entries, boolean batchMode) {
        if (batchMode) {
            return entries;
        }
        List<Builder.Entry> filtered = new ArrayList<Builder.Entry>();
        // Queried once per call and reused for every entry.
        List<Builder.Entry> rtpref = resultBus.query(keyForCategory(
                SubmissionEvaluationConfig.Category.REALTIME_PREFERRED, null));
        for (Builder.Entry entry : entries) {
            // Walks the realtime-preferred entries in query order up to the current entry. If an
            // earlier one is absent from the supplied list, collection stops and every later entry
            // is dropped. A non-realtime-preferred entry never matches, so any absent one stops
            // it.
            for (Builder.Entry raw : rtpref) {
                if (raw.equals(entry)) {
                    break;
                }
                if (!entries.contains(raw)) {
                    return filtered;
                }
            }
            filtered.add(entry);
        }
        return filtered;
    }

    /**
     * @return true if object has type configured to be of category other than {@link
     * SubmissionEvaluationConfig.Category#REALTIME_ONLY}.
     */
    public final boolean isNotRealtimeOnly(String type) {
        return config.categoryOf(type) != SubmissionEvaluationConfig.Category.REALTIME_ONLY;
    }

    /**
     * Passes the key of every "realtime-only" entry that is not included in the supplied
     * list to the builder.
     */
    public final void addMissing(List<Builder.Entry> entries) {
        List<Builder.Entry> rtonly = resultBus.query(keyForCategory(
                SubmissionEvaluationConfig.Category.REALTIME_ONLY, null));
        for (Builder.Entry entry : rtonly) {
            // Matching relies on Entry equality, as in filterEntries.
            if (!entries.contains(entry)) {
                resultBus.add(entry.key);
            }
        }
    }

    /**
     * @return {@link SubmissionKey} if configuration exists. This key should match all entries
     * that have a configured type, but none other.
     */
    public final Optional<SubmissionKey> configuredKey() {
        List<String> types = config.types();
        // An empty list would yield "type in ()", so absent is returned instead of a key.
        if (types.isEmpty()) {
            return Optional.absent();
        }
        return Optional.of(keyForTypes(types, null));
    }
}
