package loadsir;

public final class ShowPageTask implements Runnable {
    public final LoadSirHelper owner;

    public final Class pageClass;

    public ShowPageTask(LoadSirHelper loadSirHelper, Class cls) {
        this.owner = loadSirHelper;
        this.pageClass = cls;
    }

    @Override
    public final void run() {
        Class cls = pageClass;
        if (cls != null) {
            this.owner.loadLayout.showCallback(cls);
        }
    }
}
