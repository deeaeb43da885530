package com.dortelor.core.model.thrift;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ThriftRecord
        implements ThriftStruct {
    public final Boolean enabled;
    public final Boolean active;
    public final List<Byte> byteValues;
    public final Short level;
    public final Byte kind;
    public final List<Short> shortValues;
    public final Boolean allowed;
    public final Boolean required;
    public final Boolean visible;
    public final RecordDetails details;
    public final Map<Byte, List<Byte>> byteListsByKey;
    public final List<Short> extraShortValues;
    public final Boolean pending;
    public final Boolean verified;

    // Copies every value from the builder; collections are wrapped as unmodifiable views.
    private ThriftRecord(Builder builder) {
        value = builder.value;
        source = builder.source;
        target = builder.target;
        enabled = builder.enabled;
        status = builder.status;
        active = builder.active;
        // byteValues and items have no null check, so the builder must hold both lists, since
        // Collections.unmodifiableList throws NullPointerException on null. The views share the
        // builder's lists, so later builder changes still show through.
        byteValues = Collections.unmodifiableList(builder.byteValues);
        items = Collections.unmodifiableList(builder.items);
        mode = builder.mode;
        origin = builder.origin;
        level = builder.level;
        // The other collections are optional: a null in the builder stays null here rather than
        // becoming an empty view.
        Map map = builder.attributes;
        List list = null;
        attributes = map
                == null ? null
                : Collections.unmodifiableMap(builder.attributes);
        kind = builder.kind;
        scope = builder.scope;
        shortValues = builder.shortValues
                == null ? null
                : Collections.unmodifiableList(builder.shortValues);
        allowed = builder.allowed;
        required = builder.required;
        version = builder.version;
        code = builder.code;
        visible = builder.visible;
        entries = builder.entries
                == null ? null
                : Collections.unmodifiableList(builder.entries);
        label = builder.label;
        state = builder.state;
        details = builder.details;
        byteListsByKey = builder.byteListsByKey
                == null ? null
                : Collections.unmodifiableMap(builder.byteListsByKey);
        count = builder.count;
        option = builder.option;
        // list is always null, so a missing extraShortValues stays null like the other optional
        // collections.
        extraShortValues = builder.extraShortValues
                != null
                ? Collections.unmodifiableList(builder.extraShortValues)
                : list;
        timestamp = builder.timestamp;
        context = builder.context;
        pending = builder.pending;
        verified = builder.verified;
        extra = builder.extra;
        reference = builder.reference;
    }

    private static final class RecordAdapter
            implements ThriftAdapter {
        /**
         * A private constructor means only code inside ThriftRecord can create the adapter.
         */
        private RecordAdapter() {}
    }
}
