/*
 * Runnable that, when run, switches a layout to the given callback page; it passes the class on
 * even when it is null.
 */
package loadsir;

import com.kingja.loadsir.core.LoadLayout;

public final class ShowCallbackTask implements Runnable {
    public final LoadLayout layout;

    public final Class pageClass;

    public ShowCallbackTask(LoadLayout layout, Class pageClass) {
        this.layout = layout;
        this.pageClass = pageClass;
    }

    @Override
    public final void run() {
        layout.showCallback(pageClass);
    }
}
