package loadsir;

import com.kingja.loadsir.core.LoadLayout;

public final class ShowCallbackTask implements Runnable {
    public final LoadLayout layout;

    public final Class pageClass;

    public ShowCallbackTask(LoadLayout loadLayout, Class cls) {
        this.layout = loadLayout;
        this.pageClass = cls;
    }

    @Override
    public final void run() {
        layout.showCallback(pageClass);
    }
}
