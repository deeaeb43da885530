package unnamed;

import com.microsoft.thrifty.StructBuilder;
import com.microsoft.thrifty.Adapter;
import com.microsoft.thrifty.Struct;

import java.io.IOException;

/**
 * Event with no fields, so every instance equals every other and carries no data.
 */
public final class UnconfirmedMovingStateEvent implements com.microsoft.thrifty.Struct {
    public static final com.microsoft.thrifty.Adapter<UnconfirmedMovingStateEvent, UnconfirmedMovingStateEvent.Builder> ADAPTER = new UnconfirmedMovingStateEventAdapter();

    /**
     * Private, so instances come only from Builder.build() and the adapter's read.
     */
    private UnconfirmedMovingStateEvent() {
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(other == null) {
            return false;
        }

        // With no fields to compare, type alone decides equality.
        return other instanceof UnconfirmedMovingStateEvent;
    }

    @Override
    public final int hashCode() {
        int result = 1;
        // Always 16777619 (1 * 16777619, then XOR 0), so all instances share one hash, as equals
        // requires.
        result *= 16777619;
        result ^= 0;
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("UnconfirmedMovingStateEvent{");
        sb.append("}");
        return sb.toString();
    }

    public static final class Builder {
        /**
         * Each call returns a new instance, equal to every other.
         */
        public final UnconfirmedMovingStateEvent build() {
            return new UnconfirmedMovingStateEvent();
        }
    }

    private static final class UnconfirmedMovingStateEventAdapter implements com.microsoft.thrifty.Adapter {
        private UnconfirmedMovingStateEventAdapter() {
        }

        @Override
        public final Object read(bl protocolReader) throws IOException {
            Builder ResultBus = new Builder();
            // consume fields until the stop marker (type 0)
            while(protocolReader.ס㼊㠋㟛䈏ᚡ㥯ᖦⴀ().first != 0) {
            }
            // Nothing read is kept; the result is always an empty event.
            return ResultBus.build();
        }

        @Override
        public final void write(bl protocolWriter, Object struct) throws IOException {
            // The struct argument is unused because the event has no field values to write.
            protocolWriter.䈟ܝẖ㗀㿨ᛋゖ㼮㪦䄐ᯕ㢞㫄ᘓᕶࡗ㿬а䍬ࢢᕪԷ㮯㠬㿔Ḩ㲶Ϲ㮨ࠋᚄᝪᾌ㩼ᅂ㛥㪏ԑឤᚬሖ䍉ᚰὑ㮥ᇞ〻ک㰮ރ䉉ᾱٯ㰻㼕Ꮢᣐᙄᶋᣦⰰ㹭㫄㗸ਖ਼ㄐⱁ㺎ݽ㻲㹶㭫ᾩ䋬㼃䈗㣬䈝();
        }
    }

    @Override
    public void write(Protocol protocol) throws IOException {
        ADAPTER.write(protocol, this);
    }
}
