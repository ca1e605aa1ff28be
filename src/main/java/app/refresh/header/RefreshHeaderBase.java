/*
 * Abstract header base whose constructor always passes false to ComponentBase.
 */
package app.refresh.header;

import base.ComponentBase;

public abstract class RefreshHeaderBase extends ComponentBase {
    protected RefreshHeaderBase() {
        super(false);
    }
}
