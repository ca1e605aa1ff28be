/*
 * Extends the refresh component contract with a no-more-data flag setter that returns a boolean.
 */
package app.refresh.api;

public interface RefreshFooter extends RefreshComponent {
    boolean setNoMoreData(boolean noMoreData);
}
