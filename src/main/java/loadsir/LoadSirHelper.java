/*
 * Binds a LoadLayout to a config by registering every configured callback on the layout, then
 * shows the config's default page right away.
 */
package loadsir;

import com.kingja.loadsir.core.LoadLayout;

import java.util.ArrayList;
import java.util.Iterator;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

public final class LoadSirHelper {
    public final LoadLayout loadLayout;

    public final LoadLayout getLoadLayout() {
        return this.loadLayout;
    }

    /**
     * setup runs during construction, so the layout must be ready to take callbacks before the
     * helper exists.
     */
    public LoadSirHelper(LoadLayout loadLayout, LoadSirConfig loadSirConfig) {
        this.loadLayout = loadLayout;
        setup(loadSirConfig);
    }

    public final void setup(LoadSirConfig loadSirConfig) {
        ArrayList callbacks = loadSirConfig.callbacks;
        Class defaultPage = loadSirConfig.defaultPage;
        // A null or empty list skips registration, but the default page is still shown afterwards.
        if (callbacks != null && callbacks.size() > 0) {
            Iterator it = callbacks.iterator();
            while (it.hasNext()) {
                Callback loadCallback = (Callback) it.next();
                this.loadLayout.setupCallback(loadCallback);
            }
        }
        // the default (loading) page at once: posted, it could land after a quick response's page and cover it for good
        new ShowPageTask(this, defaultPage).run();
    }

    /**
     * Switches the layout to the SuccessCallback page; the config's defaultPage is not consulted
     * here.
     */
    public final void showDefaultPage() {
        this.loadLayout.showCallback(SuccessCallback.class);
    }
}
