package loadsir;

import java.util.ArrayList;

import plugins.EmptyCallback;
import plugins.TimeoutCallback;

public final class LoadSirConfig {
    public final ArrayList callbacks;

    public Class defaultPage;

    public final ArrayList plugins;

    public LoadSirConfig() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new EmptyCallback());
        arrayList.add(new TimeoutCallback());
        this.plugins = arrayList;
        this.callbacks = new ArrayList();
    }
}
