package unnamed;

/**
 * A helper to work with number progressions.
 */
public final class Progressions {

    /**
     * Calculate the difference between desired and end, both taken modulo intervals, again modulo intervals.
     */
    private static final int stepDistance(final int desired,
                                          final int end,
                                          final int intervals) {

        return mod( mod( desired, intervals ) - mod( end, intervals ),
                intervals );

    }

    /**
     * Determines the last element that would be provided in a progression sequence starting with start, ending with end and
     * counting by step.
     *
     * @param start The first element of the progression.
     * @param end   The desired last element of the progression.
     * @param step  Counts between elements the progression.
     * @return The last element that would be provided in the progression end might not be in-progression.
     */
    public static final int lastElement(final int start,
                                        final int end,
                                        final int step) {

        // Start 2, end 10, step 3: distance mod(1 - 2, 3) = 2, so 10 - 2 = 8 (2, 5, 8).
        if ( step > 0 ) {
            if ( start < end ) {
                return end - stepDistance( end,
                        start,
                        step );
            }
            // When start is not below end, end is returned as given.
            return end;
        }
        else if ( step < 0 ) {
            if ( start > end ) {
                // Start 10, end 1, step -4: distance mod(2 - 1, 4) = 1, so 1 + 1 = 2 (10, 6, 2).
                return end + stepDistance( start,
                        end,
                        -step );
            }
            return end;
        }

        throw new IllegalArgumentException( "Step is zero." );
    }

    /**
     * Modulates a number to an interval, accounting for negative values.
     */
    private static final int mod(final int n,
                                 final int interval) {

        // Java's % keeps the sign of n, so -7 % 3 is -1. Adding interval gives 2.
        final int r = n % interval;

        return r < 0
                ? r + interval
                : r;
    }
}
