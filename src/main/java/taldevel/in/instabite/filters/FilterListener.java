/*
 * Callback through which a chosen PhotoFilter is handed to a listener.
 */
package taldevel.in.instabite.filters;

import ja.burhanrashid52.photoeditor.PhotoFilter;

public interface FilterListener {
    void onFilterSelected(PhotoFilter photoFilter);
}
