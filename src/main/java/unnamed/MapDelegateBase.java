/*
 * Abstract map delegate contract: query mode and readiness, set display mode, and save or restore
 * state in a Bundle.
 */
package unnamed;

import android.os.Bundle;

public abstract class MapDelegateBase 
{

    public abstract int getMode();

    public abstract boolean isReady();

    public abstract void setDisplayMode(int i);

    public abstract Bundle getSavedState();

    public abstract void restoreState(Bundle bundle);
}
