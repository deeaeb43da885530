/*
 * Holds a list of shape groups with a character, scale, name and label, and hashes only by
 * character, label and name.
 */
package unnamed;

import java.util.List;

public class TextKeyframe {
    private final char type;
    private final String label, name;
    private final double scale;
    private final List<com.airbnb.lottie.model.content.ShapeGroup> list;

    public TextKeyframe(List<com.airbnb.lottie.model.content.ShapeGroup> list, final char type, final double n, final double scale, final String name, final String label) {
        this.list = list;
        this.type = type;
        this.scale = scale;
        this.name = name;
        this.label = label;
    }

    /**
     * Folds with multiplier 31: for type 'a' the first step gives 97, and then the label and name
     * hashes are added. A null label or name throws NullPointerException.
     */
    public static int hash(final char type, final String label, final String name) {
        int result = 0;
        result = 31 * result + type;
        result = 31 * result + label.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

    /**
     * The scale and the list do not affect the hash, so keyframes that differ only in those fields
     * hash alike.
     */
    @Override
    public int hashCode() {
        return TextKeyframe.hash(this.type, this.label, this.name);
    }

    public List<com.airbnb.lottie.model.content.ShapeGroup> getList() {
        return this.list;
    }

    public double getScale() {
        return this.scale;
    }
}
