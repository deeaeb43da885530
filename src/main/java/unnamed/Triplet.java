/*
 * Immutable value holder pairing two bytes with an int, each set once in the constructor.
 */
package unnamed;

public final class Triplet {
    public final byte first;

    public final byte second;

    public final int third;

    public Triplet(byte first, byte second, int third) {
        this.first  = first;
        this.second = second;
        this.third  = third;
    }
}
