/*
 * Default LoadSir setup: target plugins for views and activities, an initially empty callback
 * list, and a default page left null until set.
 */
package loadsir;

import java.util.ArrayList;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.target.ActivityTarget;
import com.kingja.loadsir.target.ITarget;
import com.kingja.loadsir.target.ViewTarget;

public final class LoadSirConfig {
    public final ArrayList<Callback> callbacks;

    /**
     * While this is null, setup shows no initial page.
     */
    public Class defaultPage;

    public final ArrayList<ITarget> plugins;

    public LoadSirConfig() {
        ArrayList<ITarget> arrayList = new ArrayList<>();
        arrayList.add(new ViewTarget());
        arrayList.add(new ActivityTarget());
        this.plugins = arrayList;
        this.callbacks = new ArrayList<>();
    }
}
