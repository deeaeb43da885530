/*
 * Holds an int kind together with separate, final x and y scale factors.
 */
package unnamed;

public class ScaleSpec {
	public final float scaleY;
	public final float scaleX;
	public final int kind;
	
	public ScaleSpec(int kind, float scaleX, float scaleY){
		this.kind = kind; this.scaleX = scaleX; this.scaleY = scaleY;
	}
}
