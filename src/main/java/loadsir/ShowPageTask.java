/*
 * Runnable that shows a page on its owner helper's layout; LoadSirHelper.setup runs it directly.
 */
package loadsir;

public final class ShowPageTask implements Runnable {
    public final LoadSirHelper owner;

    public final Class pageClass;

    public ShowPageTask(LoadSirHelper owner, Class pageClass) {
        this.owner = owner;
        this.pageClass = pageClass;
    }

    @Override
    public final void run() {
        // A null page class leaves the layout unchanged.
        if (pageClass != null) {
            this.owner.loadLayout.showCallback(pageClass);
        }
    }
}
