/*
 * Callback that receives a search string through its single method, onSearch.
 */
package app.home.listeners;

public interface HomeSearchCallback {
    void onSearch(String s);
}
