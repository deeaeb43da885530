/*
 * Plain mutable holder for two public strings, both null until assigned.
 */
package unnamed;

public class TextPair {
    public String firstText;
    public String secondText;
}
