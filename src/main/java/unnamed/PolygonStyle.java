/*
 * A NamedCode that recognizes exactly one three-number sequence, built from the kind, level and
 * flags given at construction.
 */
package unnamed;

public final class PolygonStyle extends NamedCode {
    final int kind;
    final int level;
    final int flags;
    PolygonStyle(String code, int number, int style_kind, int style_level, int style_flags) {
        super(code, number);
        kind = style_kind;
        level = style_level;
        flags = style_flags;
    }
    // Matches only a three-value sequence equal to kind, level and flags.
    @Override
    public boolean matches(int[] codes, int number1) {
        // codes is indexed only after number1 equals 3, so a shorter array is safe whenever
        // number1 differs.
        return number1 == 3 && codes[0] == kind && codes[1] == level && codes[2] == flags;
    }
    /**
     * Reports no support for any number and refuses every update.
     */
    @Override
    public boolean supports(int number) {
        return false;
    }
    @Override
    public boolean update(int number, int number1) {
        return false;
    }
}
