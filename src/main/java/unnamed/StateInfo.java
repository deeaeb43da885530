/*
 * Holds a state's name and description as public fields, both null until set.
 */
package unnamed;

public class StateInfo {
    public String name;
    public String description;
}
