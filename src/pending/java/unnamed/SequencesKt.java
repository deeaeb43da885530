/*
 * Static entry points for sequence operations, each forwarding its arguments unchanged to
 * SequenceUtils or, for asSequence, to IteratorSequences. It adds no logic of its own, so all
 * behaviour comes from those helpers.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class SequencesKt
        extends SequenceUtils {
    public static <T> List<T> toList(Sequence<? extends T> sequence) {
        return SequenceUtils.toList(sequence);
    }

    public static <T> Sequence<T> asSequence(Iterator<? extends T> iterator) {
        return IteratorSequences.asSequence(iterator);
    }

    public static <T, R> Sequence<R> map(Sequence<? extends T> sequence, Mapper<? super T, ? extends R> transform) {
        return SequenceUtils.map(sequence, transform);
    }

    public static <T> Sequence<T> take(Sequence<? extends T> sequence, int count) {
        return SequenceUtils.take(sequence, count);
    }

    /**
     * Takes raw Sequence and Mapper types; mask and marker are passed along as they are, and their
     * handling is left to SequenceUtils.joinToString.
     */
    public static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, Mapper transform, int mask, Object marker) {
        return SequenceUtils.joinToString(sequence, separator, prefix, postfix, limit, truncated, transform, mask, marker);
    }

    public static <T> Iterable<T> asIterable(Sequence<? extends T> sequence) {
        return SequenceUtils.asIterable(sequence);
    }
}
