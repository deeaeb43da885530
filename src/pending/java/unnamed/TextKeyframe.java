package unnamed;

import java.util.List;

/**
 * Hash identity covers only type, label and name; list and scale do not affect it.
 */
public class TextKeyframe {
    private final char type;
    private final String label, name;
    private final double scale;
    private final List<com.airbnb.lottie.model.content.u6bbu166fu12aeu3db1u4297u3cb8u368eu4154u2170u40d1u3cafu1243u1e87u1509ud9fu2c32u2d50u2d11ua21u3a03u37b1u11e1u3429u395u4354u1222u1bdeu1f3bu40cau3865u47cu7f4u3f77u16a8u3a6au3895ucb3u10d0u37b8u130fu1343u3c92u1751u142du114cu413cu3b97u1277u1d2> list;

    /**
     * The list is stored by reference, so later changes by the caller show through getList. The n
     * argument is not kept.
     */
    public TextKeyframe(List<com.airbnb.lottie.model.content.u6bbu166fu12aeu3db1u4297u3cb8u368eu4154u2170u40d1u3cafu1243u1e87u1509ud9fu2c32u2d50u2d11ua21u3a03u37b1u11e1u3429u395u4354u1222u1bdeu1f3bu40cau3865u47cu7f4u3f77u16a8u3a6au3895ucb3u10d0u37b8u130fu1343u3c92u1751u142du114cu413cu3b97u1277u1d2> list, final char type, final double n, final double scale, final String name, final String label) {
        this.list = list;
        this.type = type;
        this.scale = scale;
        this.name = name;
        this.label = label;
    }

    /**
     * Throws NullPointerException if label or name is null. Overflow wraps silently.
     */
    public static int hash(final char type, final String label, final String name) {
        int result = 0;
        // A char widens to its code point, so 'a' gives 97 here.
        result = 31 * result + type;
        result = 31 * result + label.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

    @Override
    public int hashCode() {
        return TextKeyframe.hash(this.type, this.label, this.name);
    }

    public List<com.airbnb.lottie.model.content.u6bbu166fu12aeu3db1u4297u3cb8u368eu4154u2170u40d1u3cafu1243u1e87u1509ud9fu2c32u2d50u2d11ua21u3a03u37b1u11e1u3429u395u4354u1222u1bdeu1f3bu40cau3865u47cu7f4u3f77u16a8u3a6au3895ucb3u10d0u37b8u130fu1343u3c92u1751u142du114cu413cu3b97u1277u1d2> getList() {
        return this.list;
    }

    public double getScale() {
        return this.scale;
    }
}
